package app.network.utils

import android.util.Log

/** Writes a login/setup trace line to the debug log. */
fun setupLog(message: String) {
    Log.d("setupLog", message)
}
