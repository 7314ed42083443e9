// Stand-in for the SuperTextView library's ShapeLinearLayout (JitPack only, not served here).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A LinearLayout whose background is the shape its [shapeBuilder] builds from [attributeSetData]. */
open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
