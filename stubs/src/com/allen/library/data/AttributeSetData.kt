// Stand-in for the SuperTextView library's shape attribute holder (JitPack only, not served here).
package com.allen.library.data

import android.graphics.Color

/** The shape a view asks for: fill and border colours, border width in px, corner radius in px. */
class AttributeSetData {
    var solidColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var cornersRadius: Float = 0f
}
