package app.teltarix.utils

import android.util.Log

/** The app's debug log. */
object Logger {
    fun d(message: String) {
        Log.d("Logger", message)
    }
}
