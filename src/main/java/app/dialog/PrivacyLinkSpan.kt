/*
 * Clickable span that opens the privacy policy URL in WebViewActivity through the "url" extra, and
 * draws its text without underline in the given color.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.activity.WebViewActivity
import app.config.UrlConfig

class PrivacyLinkSpan(activity: FragmentActivity, private val colorRes: Int) : ClickableSpan() {
    private val activity: Activity = activity

    override fun onClick(widget: View) {
        Intent(activity, WebViewActivity::class.java).let {
            it.putExtra("url", UrlConfig.privacyPolicyUrl())
            activity.startActivity(it)
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // colorRes must be a color resource id; getColor(int) resolves it without a theme.
        ds.color = activity.resources.getColor(colorRes)
    }
}
