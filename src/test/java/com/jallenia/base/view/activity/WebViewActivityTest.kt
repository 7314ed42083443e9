/*
 * Starts WebViewActivity with AppConfig.serviceUrl and a title extra. It checks the shadow
 * WebView's last loaded url and the title view, then checks that back finishes the activity.
 */
package com.jallenia.base.view.activity

import android.content.Intent
import app.dialog.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page: loads the "url" extra under the WEB_TITLE title; back closes it. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun showsThePageOfTheUrlExtraAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.WEB_TITLE, "使用服务协议")
            .putExtra(WebViewActivity.WEB_URL, AppConfig.serviceUrl)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow keeps the url the WebView was told to load; no page is fetched.
        assertEquals(AppConfig.serviceUrl, shadowOf(activity.webView).lastLoadedUrl)
        assertEquals("使用服务协议", activity.titleView.text.toString())

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
