/*
 * Clickable text span that opens WebViewActivity with AppConfig.serviceUrl under the url extra,
 * read at tap time.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.activity.WebViewActivity

/** 网页链接ClickableSpan */
internal class ServiceUrlSpan(
    activity: FragmentActivity,
    private val colorRes: Int
) : ClickableSpan() {
    private val ctx: Activity = activity

    override fun onClick(p0: View) {
        ctx.startActivity(Intent(ctx, WebViewActivity::class.java).apply {
            // The URL is the service agreement; PolicyUrlSpan uses the privacy policy instead.
            putExtra("url", AppConfig.serviceUrl)
        })
    }
    override fun updateDrawState(ds: TextPaint) {
        // Replaces the default link look: no underline, and the colour is resolved from colorRes
        // through the activity's resources on each redraw.
        ds.isUnderlineText = false
        ds.color = ctx.resources.getColor(colorRes)
    }
}
