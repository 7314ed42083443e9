/*
 * Builds the agreement sentence from two appended spans: a lead-in that toggles the checkbox
 * image, then the agreement title, which opens the agreement page.
 */
package com.jallenia.teltarix.dialog

import android.widget.ImageView
import spanbuilder.SpanBuilder
import spanhelper.SpanHelper

class AgreementSpanConfig(
    private val view: ImageView, private val dialog: CertificationDialog
) : (SpanBuilder) -> Unit {
    override fun invoke(it: SpanBuilder) {
        SpanHelper.appendSpan(it, "我已阅读并同意", AgreementColorSpanConfig(view))
        SpanHelper.appendSpan(it, "《灵活就业合作伙伴协议》", ServiceAgreementSpanConfig(dialog))
    }
}
