/*
 * Writes single values with the key doubling as the private (mode 0) SharedPreferences file name,
 * so each key gets its own file; apply saves asynchronously.
 */
package app.dialog

import android.content.Context

object PreferenceUtils {

    fun putString(context: Context, key: String?, string: String?) {
        val sharedPreferences = context.getSharedPreferences(key, 0)
        val edit = sharedPreferences.edit()
        edit.putString(key, string)
        edit.apply()
    }

    /**
     * Parameter order here is value before key.
     */
    fun putInt(context: Context, i: Int, key: String?) {
        val sharedPreferences = context.getSharedPreferences(key, 0)
        val edit = sharedPreferences.edit()
        edit.putInt(key, i)
        edit.apply()
    }
}
