/*
 * Opens the link of an extra-info entry in WebViewActivity, passed under the "url" extra.
 */
package app.teltarix.handlers

import android.content.Intent
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.ralterix.android.extrainfo.ExtraInfoLayout

/**
 * 打开跳转链接
 */
class OpenLinkAction(val activity: SettingActivity) : (ExtraInfoLayout.ExtraInfo) -> Unit {
    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        val link = info.link
        // Entries with no link are ignored, so tapping them opens nothing.
        if (link != null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", link)
            activity.startActivity(intent)
        }
    }
}
