/*
 * Click handler for the bind-WeChat newbie task. If the cached user has bindWechat 0, it starts
 * WeChat login. If isComplete is -1, it does nothing. Otherwise it claims the bind reward and
 * passes NewbieTaskMarkDoneAction as the completion callback.
 */
package app.fragment.tasks

import android.view.View
import app.dialog.AppContextHolder
import app.session.UserCache
import app.wx.WxHelper
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

internal class BindWechatClickListener(
    private val list: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (UserCache.getUserInfo(AppContextHolder.instance).bindWechat == 0) {
            WxHelper().login("earn")
        } else if (list.isComplete == -1) {
        } else {
            // An empty map is sent as the request body, and false is passed where the sports
            // reward passes true.
            fragment.presenter.completeTask(
                fragment.activity,
                "/point/receiveBindWechatPoint",
                HashMap(),
                false,
                NewbieTaskMarkDoneAction(list, fragment)
            )
        }
    }
}
