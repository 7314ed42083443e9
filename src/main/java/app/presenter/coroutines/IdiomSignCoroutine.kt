/*
 * Runs the daily sign-in once an earn result arrives. On a successful result it checks the last
 * sign date in shared preferences, and it calls doSign through the idiom presenter only when that
 * date differs from today. A successful sign records today's date, raises the continuity count,
 * updates the cached user's point and money, then shows the sign-in dialog. Confirming the dialog
 * runs EarnGoldDialogAction under a loading indicator, and cancelling it hands the data to
 * onSuccess. If the user has already signed today, the data goes straight to onSuccess.
 */
package app.presenter.coroutines

import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.date.DateFormats
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.IdiomFragmentPresenter

class IdiomSignCoroutine(
    private val presenter: IdiomFragmentPresenter,
    private val onSuccess: (EarnGoldBean) -> Unit,
    private val activity: FragmentActivity?
) {
    operator fun invoke(result: Result<EarnGoldBean>) {
        // Any result that is not a success is ignored, so neither signing nor onSuccess happens.
        if (result is Result.Success) {
            val data = result.data
            // The same preferences file and key hold the date of the last confirmed sign.
            val lastDate = AppContextHolder.appContext
                .getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                .getString("sign:lastDate", "")
            // Only sign once per day
            if (lastDate != DateFormats.calendarInfo.todayString()) {
                // A request failure shows a message and passes the fetched data on unchanged.
                presenter.launch(
                    block = suspend {
                        execute { getApi().doSign(HashMap()) }
                    },
                    onSuccess = { signResult ->
                        if (signResult is Result.Success) {
                            // Today's date is written only after the server confirms the sign, so
                            // a failed request leaves the day open for another try.
                            AppContextHolder.appContext.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                                .edit { putString("sign:lastDate", DateFormats.calendarInfo.todayString()) }
                            // The count is advanced locally, so continuityDays of 4 becomes 5, and
                            // that value is shown in the dialog.
                            val newDays = data.continuityDays + 1
                            data.continuityDays = newDays
                            // The cached user takes point and money from the sign response and is
                            // saved back before the dialog opens.
                            val userInfo = UserCache.getUserInfo(AppContextHolder.appContext)
                            userInfo.point = signResult.data.point
                            userInfo.money = signResult.data.money
                            UserCache.saveUserInfo(AppContextHolder.appContext, userInfo)
                            if (activity == null) {
                                ToastUtil.showToast("当前网络不稳定，请重新操作")
                            } else {
                                // Both dialog callbacks cast activity to BaseActivity, so it must
                                // be one, and onOK passes the dialog and the updated userInfo on.
                                DialogHelper.showSignInDialog(
                                    activity = activity,
                                    continueDay = newDays,
                                    gold = signResult.data.receivePoint,
                                    onOK = { dialog ->
                                        if (activity == null) {
                                            ToastUtil.showToast("当前网络不稳定，请重新操作")
                                        } else {
                                            (activity as BaseActivity<*, *>).runWithLoading(
                                                block = EarnGoldDialogAction(presenter, result, dialog, userInfo, data, activity, onSuccess)
                                            )
                                        }
                                    },
                                    onCancel = {
                                        onSuccess(data)
                                        if (activity == null) {
                                            ToastUtil.showToast("当前网络不稳定，请重新操作")
                                        } else {
                                            (activity as BaseActivity<*, *>).onDialogDismissed(false)
                                        }
                                    }
                                )
                            }
                        }
                    },
                    onError = {
                        ToastUtil.showToast("当前网络不稳定，请重新操作")
                        onSuccess(data)
                    }
                )
            } else {
                onSuccess(data)
            }
        }
    }
}
