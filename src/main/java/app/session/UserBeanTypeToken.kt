/*
 * TypeToken subclass that captures UserBean's type so Gson can deserialize user JSON.
 */
package app.session

import com.jallenia.base.data.bean.UserBean
import com.google.gson.reflect.TypeToken

class UserBeanTypeToken : TypeToken<UserBean>()
