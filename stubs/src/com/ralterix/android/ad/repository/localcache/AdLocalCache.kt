// Stand-in for the maker's ad SDK local cache (com.ralterix.android.ad.repository.localcache.AdLocalCache).
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The user's privacy consent, kept in SharedPreferences, and the device's OAID (none here). */
object AdLocalCache {
    private const val PREFS = "cj_ad_local_cache"
    private const val KEY_PRIVACY_AGREE = "privacy_agree"

    var oaid: String = ""

    private fun prefs() = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isPrivacyAgree(): Boolean = prefs().getBoolean(KEY_PRIVACY_AGREE, false)

    fun setPrivacyAgree(agree: Boolean) {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREE, agree).apply()
    }
}
