/*
 * Usable as a plain function. With no activity it only shows a toast. Otherwise it opens the
 * watch-video dialog, whose follow-up MainDialogShowAction reuses the same activity, presenter and
 * saver.
 */
package app.presenter.coroutines

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.util.ToastUtil
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * 页面不在时提示网络不稳定，否则弹出领取奖励的对话框。
 */
class ReceiveRewardAction(
    val mActivity: FragmentActivity?,
    val main: MainFragmentPresenter,
    val rewardSaver: () -> Unit,
    val moneyStr: String?,
) : () -> Unit {
    override fun invoke() {
        if (mActivity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        // A null or empty moneyStr becomes 0, while "15" parses to 15. The dialog later receives
        // the raw string, or "0" if null.
        val money = (if (!TextUtils.isEmpty(moneyStr)) moneyStr else "0")?.toInt()?:0
        DialogHelper.showWatchVideoDialog(mActivity, money, "已连续领取5次浮动金币奖励",
            MainDialogShowAction(
                mActivity, main, rewardSaver, moneyStr ?: "0"

            )
        )
    }
}
