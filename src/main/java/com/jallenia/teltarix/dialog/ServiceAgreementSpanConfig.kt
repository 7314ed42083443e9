/*
 * Gives the agreement title span a fixed color and makes a tap fetch and open the agreement page
 * through OpenServiceAgreementAction.
 */
package com.jallenia.teltarix.dialog

import android.graphics.Color
import spanbuilder.SpanBuilder

class ServiceAgreementSpanConfig(private val dialog: CertificationDialog) :
    (SpanBuilder) -> Unit {
    override fun invoke(it: SpanBuilder) {
        it.color = Color.parseColor("#FF4234")
        it.onClick = OpenServiceAgreementAction(dialog)
    }
}
