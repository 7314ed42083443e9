package spanbuilder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Builds a text from pieces, each with its own style: a colour and a click action (the TextView
 * then needs LinkMovementMethod). A style is written into a SpanBuilder too.
 */
class SpanBuilder {
    val text = SpannableStringBuilder()
    var color: Int? = null
    var onClick: (() -> Unit)? = null
}

/** Appends [text], styled by [style]. */
fun SpanBuilder.appendSpan(text: CharSequence, style: (SpanBuilder) -> Unit = {}) {
    val piece = SpanBuilder().also(style)
    val start = this.text.length
    this.text.append(text)
    val end = this.text.length
    val color = piece.color
    val onClick = piece.onClick
    if (onClick != null) {
        this.text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                if (color != null) ds.color = color
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (color != null) {
        this.text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** The text [block] builds. */
fun span(block: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(block).text
