// Stand-in for the maker's ad SDK landing-page screen (com.ralterix.android.ad.activity.AdWebViewActivity).
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/** Shows the ad's landing page given by the "url" extra. */
open class AdWebViewActivity : FragmentActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
