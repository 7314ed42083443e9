/*
 * Link span that opens WebViewActivity on the user agreement URL, with underline off and the text
 * colored from colorRes.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config.UrlConfig
import com.jallenia.base.view.activity.WebViewActivity

// 用户协议可点击 Span：点击后打开协议网页
class UserAgreementSpan(
    private val activity: FragmentActivity,
    private val colorRes: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", UrlConfig.userAgreementUrl())
        activity.startActivity(intent)
    }

    /**
     * Resolves colorRes through the activity's resources on every draw, so it must be a valid
     * color resource id.
     */
    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
        drawState.color =activity.resources.getColor(colorRes)
    }
}
