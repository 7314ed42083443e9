/*
 * Clickable text span that opens WebViewActivity with AppConfig.serviceUrl as the "url" extra,
 * drawn without underline in the color from colorRes, which must be a color resource id or
 * getColor throws.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.activity.WebViewActivity

// ==========================================
// 富文本 Span：点击打开网页
// ==========================================
class ServiceLinkSpan(
    private val activity: FragmentActivity,
    private val colorRes: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", AppConfig.serviceUrl)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 关闭下划线
        ds.color = activity.resources.getColor(colorRes) // 设置高亮颜色
    }
}
