/*
 * Routes a View click to one of five actions chosen by the constructor's type and casts target to
 * the class that action needs. type and target must be paired to match, or the cast throws
 * ClassCastException.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.teltarix.ui.activity.AboutActivity
import com.jallenia.teltarix.ui.activity.FeedBackActivity
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.widget.today.TodayEatWhatActivity

/**
 * 按 type 分发的点击监听器
 *   0 → AboutActivity：关闭页面
 *   1 → FeedBackActivity：关闭页面
 *   2 → CommonUtil：Dialog 内点击
 *   3 → TodayEatWhatActivity：点击处理
 *   其它 → AdWebViewActivity：网页可后退则后退，否则关闭页面
 */
class ActivityClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as AboutActivity).finish()
            1 -> (target as FeedBackActivity).finish()
            2 -> CommonUtil.handleDialogClick(target as Dialog, view)
            3 -> TodayEatWhatActivity.handleClick(target as TodayEatWhatActivity, view)
            else -> {
                // Any type other than 0 to 3 lands here, so target must be an AdWebViewActivity.
                // The back button steps through web history first and closes the screen only when
                // there is none.
                val activity = target as AdWebViewActivity
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
