/*
 * Builds a title bar and a WebView in code, then loads the URL extra. The title is the WEB_TITLE
 * extra, or, when that extra is missing or empty, each title the page reports. Back, from the
 * arrow or the system, steps through the page history before closing the screen.
 */
package com.jallenia.base.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the WEB_URL ("url") extra under a title bar; the title is the WEB_TITLE extra
 * or else the page's own title. Back goes back in the page history first.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * ActivityUtils.gotoPrivacyActivity fills both of these extras.
         */
        const val WEB_URL = "url"
        const val WEB_TITLE = "title"
    }

    lateinit var webView: WebView
    lateinit var titleView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 48dp converted to pixels, for example 144 at density 3. It sets the bar height, the back
        // button's square and the title's side margins.
        val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = FrameLayout(this).apply { setBackgroundColor(Color.WHITE) }
        val back = TextView(this).apply {
            text = "‹"
            textSize = 28f
            gravity = Gravity.CENTER
            setOnClickListener { onBackPressed() }
        }
        bar.addView(back, FrameLayout.LayoutParams(barHeight, barHeight))
        titleView = TextView(this).apply {
            textSize = 17f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = intent.getStringExtra(WEB_TITLE) ?: ""
        }
        bar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight).apply {
            // Equal margins on both sides keep the title centred on the screen, even though only
            // the left side holds the back button.
            leftMargin = barHeight
            rightMargin = barHeight
        })
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing the
        // links to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (intent.getStringExtra(WEB_TITLE).isNullOrEmpty()) titleView.text = title ?: ""
            }
        }
        // A height of 0 with weight 1 gives the WebView all the vertical space left under the bar.
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView.loadUrl(intent.getStringExtra(WEB_URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it is released together with the
        // activity.
        webView.destroy()
        super.onDestroy()
    }
}
