/*
 * Flips the view's selected flag, which SubmitCertificationClick reads as agreement consent.
 */
package com.jallenia.teltarix.dialog

import android.widget.ImageView

class ToggleCheckAction(private val view: ImageView) : () -> Unit {
    override fun invoke() {
        view.isSelected = !view.isSelected
    }
}
