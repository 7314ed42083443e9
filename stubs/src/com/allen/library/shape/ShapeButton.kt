// Stand-in for SuperTextView's ShapeButton (com.allen.library.shape, JitPack only, not on Maven Central).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.allen.library.data.AttributeSetData
import com.allen.library.helper.ShapeBuilder

/** A button whose background is a shape drawn from [attributeSetData]. */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
    var attributeSetData: AttributeSetData = AttributeSetData()

    init {
        shapeBuilder?.init(this, attributeSetData)
    }
}
