// Stand-in for SuperTextView's shape attributes (com.allen.library.data, JitPack only, not on Maven Central).
package com.allen.library.data

import android.graphics.Color

class AttributeSetData {
    var solidColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var cornersRadius: Float = 0f
}
