/*
 * Runs the daily sign-in chain through the presenter. SignInFlowCoroutine compares the date stored
 * under "sign:lastDate" with today. It then either hands the earn-gold bean straight to fallback
 * or launches DoSignRequestCoroutine, whose success goes to SignSuccessCoroutine and whose failure
 * goes to SignErrorCoroutine. SignSuccessCoroutine records today, updates the cached user and
 * shows the sign-in dialog, whose reward and close buttons run SignDialogRewardAction and
 * SignDialogCloseAction.
 */
package app.presenter.coroutines

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.LuckFragmentPresenter
import java.util.HashMap
import app.dialog.AppContextHolder
import app.date.DateFormats
import app.dialog.DialogHelper
import app.session.UserCache
import app.util.ToastUtil

/**
 * 签到流程协程
 *
 * 收到成功结果后：
 * 1. 检查今天是否已签到
 * 2. 未签到则发起签到请求
 * 3. 已签到则直接回调
 */
class SignInFlowCoroutine(
    private val presenter: LuckFragmentPresenter,
    private val fallback: (EarnGoldBean) -> Unit,
    private val activity: FragmentActivity?
) : suspend (Result<EarnGoldBean>) -> Unit {

    /**
     * Non-success results are dropped without calling fallback.
     */
    override suspend fun invoke(value: Result<EarnGoldBean>) {
        if (value is Result.Success) {
            val earnGoldBean = value.data
            
            // 检查今天是否已签到
            val lastSignDate = AppContextHolder.getApplication()
                .getSharedPreferences("sign:lastDate", android.content.Context.MODE_PRIVATE)
                .getString("sign:lastDate", "")
            
            // The comparison is by string, so the stored value must use the same format that
            // DateFormats.todayDate returns.
            if (lastSignDate != DateFormats.todayDate()) {
                // 今天未签到，执行签到请求
                presenter.launch(
                    DoSignRequestCoroutine(),
                    SignSuccessCoroutine(value, earnGoldBean, activity, presenter, fallback),
                    SignErrorCoroutine()
                )
            } else {
                // 今天已签到，直接返回
                fallback(earnGoldBean)
            }
        }
    }
}

/**
 * 签到请求
 */
class DoSignRequestCoroutine : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        return execute { getApi().doSign(HashMap()) }
    }
}

/**
 * 签到成功处理：记录签到日期，更新本地用户信息并弹出签到弹窗
 */
class SignSuccessCoroutine(
    private val signResult: Result<EarnGoldBean>,
    private val earnGoldBean: EarnGoldBean?,
    private val activity: FragmentActivity?,
    private val presenter: LuckFragmentPresenter,
    private val fallback: (EarnGoldBean) -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {

    override suspend fun invoke(value: Result<GetGoldBean>) {
        if (value is Result.Success) {
            val context = AppContextHolder.getApplication()
            val today = DateFormats.todayDate()
            // Today is saved before anything else, so a later SignInFlowCoroutine run on the same
            // day skips the request even if the dialog is never shown.
            context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                .edit()
                .putString("sign:lastDate", today)
                .apply()

            // days comes from the original sign result, which this cast requires to be a Success;
            // for example, continuityDays 3 gives 4 in the dialog.
            val days = (signResult as Result.Success<EarnGoldBean>).data.continuityDays + 1
            // The bean is incremented in place, so fallback later receives the raised count; the
            // !! throws if earnGoldBean was null.
            val bean = earnGoldBean!!
            bean.continuityDays++

            // 更新本地用户的金币和余额
            val user = UserCache.getUser(AppContextHolder.getApplication())
            user.point = value.data.point
            user.money = value.data.money
            UserCache.saveUser(AppContextHolder.getApplication(), user)

            // Without an activity the dialog cannot be shown, so the user only sees a toast and
            // fallback is never called.
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showSignInDialog(
                activity,
                days,
                value.data.receivePoint,
                SignDialogRewardAction(activity, presenter, signResult, user, earnGoldBean, fallback),
                SignDialogCloseAction(fallback, bean, activity)
            )
        }
    }
}

/**
 * 签到请求失败时不做处理
 */
class SignErrorCoroutine : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
    }
}

/**
 * 签到弹窗中领取奖励：播放视频后执行奖励动作
 */
class SignDialogRewardAction(
    private val activity: FragmentActivity?,
    private val presenter: LuckFragmentPresenter,
    private val signResult: Result<EarnGoldBean>,
    private val user: UserBean,
    private val earnGoldBean: EarnGoldBean?,
    private val fallback: (EarnGoldBean) -> Unit
) : (Dialog) -> Unit {

    /**
     * The reward path hands the dialog and user to LuckSignLaunchAction, which is run through the
     * reward video; earnGoldBean!! throws if the bean is null.
     */
    override fun invoke(signDialog: Dialog) {
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
        } else {
            (activity as BaseActivity<*, *>).showRewardVideo(
                null,
                LuckSignLaunchAction(presenter, signResult, signDialog, user, earnGoldBean!!, activity, fallback)
            )
        }
    }
}

/**
 * 签到弹窗关闭：回调签到数据并展示插屏广告
 */
class SignDialogCloseAction(
    private val fallback: (EarnGoldBean) -> Unit,
    private val earnGoldBean: EarnGoldBean,
    private val activity: FragmentActivity?
) : () -> Unit {

    override fun invoke() {
        // fallback runs before the activity check, so it is called even when the interstitial
        // cannot be shown.
        fallback(earnGoldBean)
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
        } else {
            (activity as BaseActivity<*, *>).showInterstitialAd(false)
        }
    }
}
