/*
 * Clickable text span that opens WebViewActivity with AppConfig.policyUrl as the url extra and
 * draws its text without underline in the colour resource colorRes.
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
class PolicyUrlSpan(
    activity: FragmentActivity,
    private val colorRes: Int
) : ClickableSpan() {
    private val ctx: Activity = activity

    override fun onClick(p0: View) {
        // The URL is read when the span is tapped, not when it is built.
        ctx.startActivity(Intent(ctx, WebViewActivity::class.java).apply {
            // Same as ServiceUrlSpan except that the URL comes from AppConfig.policyUrl.
            putExtra("url", AppConfig.policyUrl)
        })
    }
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ctx.resources.getColor(colorRes)
    }
}
