// Stand-in for the maker's ad SDK entry point (com.ralterix.android.ad.core.AdSdk, "CJAdSdk"), not served.
package com.ralterix.android.ad.core

import ad.loader.GlideImageLoader
import ad.loader.ImageLoader
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The SDK counts as started, so the app's ad calls reach the loaders, which answer without a network. */
object AdSdk {
    var channel: String = ""

    val lifecycleScope: Lazy<CoroutineScope> = lazy { ProcessLifecycleOwner.get().lifecycleScope }

    private val bitmapLoader: ImageLoader by lazy { GlideImageLoader() }

    fun isInit(): Boolean = true

    /** No OAID provider here. */
    fun fetchOaid(context: Context): String? = null

    /** No ad configuration server here. */
    fun fetchConfig(context: Context, serverUrl: String): String? = null

    fun getLocalBitmapLoader(): ImageLoader = bitmapLoader
}
