/*
 * Applies an earn-gold result to the cached user: on success it copies point and money from the
 * EarnGoldBean and saves the user back; any other result is ignored.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import app.session.UserCache
import app.dialog.AppContextHolder

suspend fun userGoldResultCoroutine(it: Result<*>) {
    if(it is Result.Success){
        // 成功更新本地用户金币数据
        val userInfo = UserCache.getUserInfo(AppContextHolder.accessor.getAppContextProvider().getContext())
        // point is converted to Int before being stored in the cached user.
        userInfo.point = (it.data as EarnGoldBean).point.toInt()
        userInfo.money = (it.data as EarnGoldBean).money
        UserCache.saveUserInfo(AppContextHolder.accessor.getAppContextProvider().getContext(), userInfo)
    }
}
