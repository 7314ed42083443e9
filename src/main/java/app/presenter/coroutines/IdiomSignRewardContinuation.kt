/*
 * Applies a successful idiom sign reward. It copies the returned point and money into the user,
 * then stores that user in UserCache and as Gson JSON in shared preferences, and posts an update
 * event. It then marks the bean as double-signed, shows a reward dialog and passes the bean to the
 * callback. Results other than Success are not handled.
 */
package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

internal fun idiomSignRewardContinuation(
   result: Result<*>,
   loadingDialog: Dialog,
   userInfo: UserBean,
   bean: EarnGoldBean?,
   activity: FragmentActivity?,
   callBack: (EarnGoldBean) -> Unit,
) {
   if (result is Result.Success) {
      loadingDialog.dismiss()
      //保存用户信息
      userInfo.point = (result.data as GetGoldBean).point
      userInfo.money = (result.data as GetGoldBean).money
      val context = AppContextHolder.getContext()
      UserCache.userBean = userInfo
      val userInfoBean = Gson().toJson(userInfo)
      // The preference file and its key share the same name, and mode 0 is private mode.
      val editor = context.getSharedPreferences("user_info_bean_json", 0).edit()
      editor.putString("user_info_bean_json", userInfoBean)
      editor.apply()
      EventBus.getDefault().post(UpdateUserInformationEvent(true))
      //设置标志为双倍领取
      bean!!.doubleSigned = 1
      // Saving and the event happen before this check, so a null activity still keeps the new
      // balance but skips both the dialog and the callback.
      if (activity == null) {
         ToastUtil.showErrorToast("当前网络不稳定，请重新操作")
         return
      }
      // Cancelling this dialog reloads the activity's data, which is why the activity is cast to
      // BaseActivity.
      DialogHelper.showRewardDialog(
         activity,
         false,
         (result.data as GetGoldBean).receivePoint,
         (result.data as GetGoldBean).point,
         (result.data as GetGoldBean).money,
         onCancel = {

            if (activity == null) {
               ToastUtil.showErrorToast("当前网络不稳定，请重新操作")
            } else (activity as BaseActivity<*, *>).reloadData(false)
         },
      )
      callBack.invoke(bean)
   }
}
