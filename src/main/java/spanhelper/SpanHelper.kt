package spanhelper

import spanbuilder.SpanBuilder
import spanbuilder.appendSpan
import spanbuilder.span

/** SpanBuilder in the form the certification dialog calls it. */
object SpanHelper {
    @JvmStatic
    fun buildSpan(block: (SpanBuilder) -> Unit): CharSequence = span(block)

    @JvmStatic
    fun appendSpan(builder: SpanBuilder, text: CharSequence, style: (SpanBuilder) -> Unit) = builder.appendSpan(text, style)
}
