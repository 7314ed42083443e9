/*
 * Link span that opens WebViewActivity on the privacy policy URL, drawn without underline in the
 * given color resource.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import app.config.UrlConfig
import com.jallenia.base.view.activity.WebViewActivity

// 隐私政策可点击链接 Span：点击后打开隐私政策网页
class PrivacyPolicySpan(
    private val activity: FragmentActivity,
    @ColorRes private val colorRes: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The URL is fetched from UrlConfig on each tap, not when the span is built.
        intent.putExtra("url", UrlConfig.privacyPolicyUrl())

        activity.startActivity(intent)

    }

    // 自定义文字样式（不下划线，指定颜色）
    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
        // colorRes must name a color resource; it is resolved through the activity's resources on
        // every draw.
        drawState.color =activity.resources.getColor(colorRes)
    }
}
