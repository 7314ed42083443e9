// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library can't load here, so the key-values live in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the key-values in one SharedPreferences file instead of MMKV's native memory-mapped
 * storage, and every encode returns true at once, even though apply() writes later.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        private var appContext: Context? = null
        private var default: MMKV? = null

        /** Keeps the context; returns the folder name MMKV would use. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext
            default = null
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val ctx = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(ctx.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { default = it }
        }
    }

    fun encode(key: String, value: String?): Boolean {
        prefs.edit().putString(key, value).apply()
        return true
    }

    fun encode(key: String, value: Int): Boolean {
        prefs.edit().putInt(key, value).apply()
        return true
    }

    fun encode(key: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(key, value).apply()
        return true
    }

    fun encode(key: String, value: Long): Boolean {
        prefs.edit().putLong(key, value).apply()
        return true
    }

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
}
