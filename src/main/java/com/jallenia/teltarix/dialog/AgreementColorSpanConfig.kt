/*
 * Gives the consent lead-in span a fixed color and makes tapping it toggle the checkbox image's
 * selected state.
 */
package com.jallenia.teltarix.dialog

import android.graphics.Color
import android.widget.ImageView
import spanbuilder.SpanBuilder

class AgreementColorSpanConfig(private val view: ImageView) : (SpanBuilder) -> Unit {
    override fun invoke(it: SpanBuilder) {
        it.color = Color.parseColor("#333333")
        it.onClick = ToggleCheckAction(view)
    }
}
