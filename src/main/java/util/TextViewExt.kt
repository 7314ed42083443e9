package util

import android.graphics.Color
import android.widget.TextView

/** Sets the text; null shows as empty. */
fun TextView.kText(text: CharSequence?) {
    this.text = text ?: ""
}

/** The colour named by this string (e.g. "#FF1313"), or null when it is empty or not a colour. */
fun String?.parseColorOrNull(): Int? {
    if (isNullOrEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}
