/*
 * Runs one single-argument callback picked by the branch value, and casts target and param to the
 * types each branch needs. Branch 0 stores a scratch-card result and schedules a refresh, 1 checks
 * phone and code before logging in or asking for agreement, 2 finishes the settings screen, 3
 * turns on double-coin mode after reloading the cached user, 4 opens the personal screen, and any
 * other value forwards to target as a no-argument function and ignores param.
 */
package app.teltarix.handlers

import android.content.Context
import android.content.Intent
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.RegexUtils
import app.redpacket.DismissDialogAction
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.databinding.ActivityPhoneLoginBinding
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

/**
 * 按 branch 分派的单参数回调：
 * 0 刮刮卡数据返回，1 手机号登录，2 关闭设置界面，3 开启双倍金币，4 打开个人信息界面，其他转调无参回调
 */
class BranchedCallback(val branch: Int, val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (branch) {
            0 -> {
                // The bean is stored before posting, so the posted runnable reads the new result;
                // nothing is posted when tvCountDown is null.
                val resultBean = param as GuaGuaBean
                val activity = target as GuaGuaActivity
                activity.result = resultBean
                val view = activity.tvCountDown
                view?.post(GuaGuaRefreshRunnable(activity))
                return Unit
            }
            1 -> {
                val activity = target as PhoneLoginActivity
                val phone = activity.etPhone.getText().toString()
                // The phone must match phonePattern before anything else is checked; each failed
                // check shows a hint and returns Unit without calling the presenter.
                if (!RegexUtils.phonePattern.matcher(phone).matches()) {
                    ToastUtil.showHint("请输入正确的手机号")
                    return Unit
                }
                val code = activity.etCode.getText()
                // Null and empty code are both rejected; text made only of spaces passes this
                // check.
                if (code == null || code.length == 0) {
                    ToastUtil.showHint("请输入验证码")
                    return Unit
                }
                val binding = activity.getBinding() as ActivityPhoneLoginBinding
                // With the agreement checkbox ticked, login goes straight to the presenter with
                // LoginSetupAction as its completion; otherwise the user-agreement dialog is shown
                // and PhoneLoginAction runs from its callback.
                if (binding.checkbox.isChecked) {
                    if (activity.etPhone.getText().toString().length > 0 &&
                        activity.etCode.getText().toString().length > 0) {
                        val presenter = activity.presenter
                        val action = LoginSetupAction(1, activity)
                        presenter.phoneLogin(activity, phone, activity.etCode.getText().toString()) { action() }
                    }
                } else {
                    val action = PhoneLoginAction(activity, 1)
                    DialogHelper.showUserAgreementDialog(activity) { action() }
                }
                return Unit
            }
            2 -> {
                // finish returns Unit, so this branch returns Unit like the others.
                return (target as SettingActivity).finish()
            }
            3 -> {
                val fragment = target as MainFragment
                val presenter = fragment.getPresenter()
                val activity = fragment.getActivity()
                val context = AppContextHolder.ContextProvider.get()
                // Only when no user is cached, the user is reloaded from shared preferences. A
                // missing or empty string leaves the cache null.
                if (UserCache.user == null) {
                    val sp = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    val json = sp.getString("user_info_bean_json", "")
                    if (json != null && json.length != 0) {
                        val gson = Gson()
                        val type = UserCache.UserBeanTypeToken().type
                        UserCache.user = gson.fromJson<UserBean>(json, type)
                    }
                }
                // Falls back to a new UserBean when nothing was cached or loaded, so
                // startDoublePoint is then read from its default.
                val user = UserCache.user ?: UserBean()
                // A value of 1 means the mode is already on, so only a hint is shown and no task
                // is launched.
                if (user.startDoublePoint == 1) {
                    ToastUtil.showHint("双倍金币模式已开启，赶紧赚金币吧~")
                    return Unit
                }
                // A fragment without an activity has nothing to launch the task from, so the user
                // is asked to retry.
                if (activity == null) {
                    ToastUtil.showHint("当前网络不稳定，请重新操作")
                    return Unit
                }
                val action = DismissDialogAction(presenter, user)
                // DismissDialogAction gets the presenter and the user resolved above; the task is
                // launched with a null second argument and 3 as its last argument.
                BaseActivity.launchTask(activity as BaseActivity<*, *>, null, action, 3)
                return Unit
            }
            4 -> {
                val fragment = target as MyFragment
                val activity = fragment.getActivity()
                val intent = Intent(activity, PersonalActivity::class.java)
                fragment.startActivity(intent)
                return Unit
            }
            else -> {
                // param is dropped here; target must be a Function0 or the cast throws
                // ClassCastException.
                return (target as Function0<*>).invoke()
            }
        }
    }
}
