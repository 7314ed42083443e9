// Stand-in for the SuperTextView library's ShapeBuilder (JitPack only, not served here).
package com.allen.library.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.allen.library.data.AttributeSetData

/**
 * Builds a view's background shape. [p] and [r] are the gradient's start and end colours; when
 * both are unset the shape is filled with the solid colour.
 */
class ShapeBuilder {
    var solidColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var cornerRadius: Float = 0f
    var p: Int = NO_COLOR
    var r: Int = NO_COLOR

    /** Takes the shape from [data] and applies it to [view]. */
    fun init(view: View, data: AttributeSetData) {
        solidColor = data.solidColor
        strokeColor = data.strokeColor
        strokeWidth = data.strokeWidth
        cornerRadius = data.cornersRadius
        c(view)
    }

    /** Sets the shape as [view]'s background. */
    fun c(view: View) {
        val drawable = if (p != NO_COLOR || r != NO_COLOR) {
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(if (p != NO_COLOR) p else r, if (r != NO_COLOR) r else p))
        } else {
            GradientDrawable().apply { setColor(solidColor) }
        }
        drawable.cornerRadius = cornerRadius
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    companion object {
        const val NO_COLOR = 1
    }
}
