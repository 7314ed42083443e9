/*
 * Builds the action run after the sign-in dialog's video: each invoke starts a double sign-in
 * request from the earlier result, with success going to DoubleSignSuccessHandler and errors
 * dropped.
 */
package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.LuckFragmentPresenter

/**
 * 签到弹窗看完视频后发起双倍签到请求。
 */
class LuckSignLaunchAction(
    private val presenter: LuckFragmentPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val earnGold: EarnGoldBean,
    private val activity: FragmentActivity,
    private val onSuccess: (EarnGoldBean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Request, success handler and failure handler are passed in that order; fresh instances
        // are built on every invoke.
        presenter.launch(
            DoubleSignRequest(result)::invoke,
            DoubleSignSuccessHandler(dialog, user, earnGold, activity, onSuccess)::handle,

            LuckSignFailureHandler(),
        )
    }
}
