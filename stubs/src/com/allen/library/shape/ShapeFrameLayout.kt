// Stand-in for the SuperTextView library's ShapeFrameLayout (JitPack only, not served here).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A FrameLayout whose background is the shape its [shapeBuilder] builds from [attributeSetData]. */
open class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
