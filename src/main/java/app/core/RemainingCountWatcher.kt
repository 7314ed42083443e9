/*
 * Shows 50 minus the current text length in counterView after each edit.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class RemainingCountWatcher(private val counterView: TextView) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable returns early and leaves the count as it was; 53 characters would show
        // -3.
        counterView.text = (50 - (s?.length ?: return)).toString()
    }
}
