// Stand-in for the SuperTextView library's ShapeConstraintLayout (JitPack only, not served here).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A ConstraintLayout whose background is the shape its [shapeBuilder] builds from [attributeSetData]. */
open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
