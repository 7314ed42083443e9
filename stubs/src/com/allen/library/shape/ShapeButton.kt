// Stand-in for the SuperTextView library's ShapeButton (JitPack only, not served here).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A Button whose background is the shape its [shapeBuilder] builds from [attributeSetData]. */
open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    val attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
