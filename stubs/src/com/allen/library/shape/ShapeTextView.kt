// Stand-in for the SuperTextView library's ShapeTextView (JitPack only, not served here).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A TextView whose background is the shape its [shapeBuilder] builds from [attributeSetData]. */
open class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    val attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
