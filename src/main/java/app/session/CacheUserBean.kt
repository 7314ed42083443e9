package app.session

import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.UserBean

/** The cached user (UserCache.getUserInfo on the application context). */
fun getCacheUserBean(): UserBean = UserCache.getUserInfo(AppContextHolder.getContext())
