// Stand-in for the maker's ad SDK configuration cache (com.ralterix.android.ad.repository.localcache.AdConfigCache).
package com.ralterix.android.ad.repository.localcache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** No black list is fetched here, so the normal (network) ad path is taken; businessId stays empty until set. */
object AdConfigCache {
    private val businessIdState = MutableStateFlow("")

    val businessIdFlow: StateFlow<String> = businessIdState

    var businessId: String
        get() = businessIdState.value
        set(value) {
            businessIdState.value = value
        }

    fun isBlack(): Boolean = false
}
