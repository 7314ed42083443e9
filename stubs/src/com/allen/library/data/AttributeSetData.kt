// Stand-in for the SuperTextView library's shape attribute holder (JitPack only, not served here).
package com.allen.library.data

import android.graphics.Color

/** The shape a view asks for: [b] fill colour, [d] border colour, [e] border width in px, [f] corner radius in px. */
class AttributeSetData {
    var b: Int = Color.TRANSPARENT
    var d: Int = Color.TRANSPARENT
    var e: Int = 0
    var f: Float = 0f
}
