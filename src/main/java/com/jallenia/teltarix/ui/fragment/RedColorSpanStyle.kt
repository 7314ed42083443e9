/*
 * Span configurator that sets a SpanBuilder's color to a fixed red; the companion holds one shared
 * instance.
 */
package com.jallenia.teltarix.ui.fragment

import android.graphics.Color
import spanbuilder.SpanBuilder as SpanStyle

class RedColorSpanStyle : (SpanStyle) -> Unit {
    override operator fun invoke(span: SpanStyle) {
        span.color = Color.parseColor("#EE3530")
    }
    companion object {
        val redColorSpan = RedColorSpanStyle()
    }
}
