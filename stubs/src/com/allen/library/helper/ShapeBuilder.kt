// Stand-in for SuperTextView's shape builder (com.allen.library.helper, JitPack only, not on Maven Central).
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.allen.library.data.AttributeSetData

class ShapeBuilder {
    /** Sets [view]'s background to a rectangle filled and stroked as [data] says. */
    fun init(view: View, data: AttributeSetData) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(data.solidColor)
        drawable.setStroke(data.strokeWidth, data.strokeColor)
        drawable.cornerRadius = data.cornersRadius
        view.background = drawable
    }
}
