/*
 * Click handler on the profile entry that sends the user to login or to the personal page, based
 * on the cached user's valid flag. If the in-memory UserCache holds no user, it first tries to
 * restore one from JSON saved in shared preferences. If there is still no user, a default UserBean
 * supplies the flag.
 */
package app.fragment.tasks

import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.AppContextHolder
import app.session.UserBeanTypeToken
import app.session.UserCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.google.gson.Gson

class PersonalEntryClick(private val fragment: MyFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val ctx = AppContextHolder.AppContextProvider.getAppContext()
        // Preferences are read only while the memory cache is empty, and a successful parse fills
        // the cache for later readers.
        if (UserCache.userBean == null) {
            val sp = ctx.getSharedPreferences(
                "user_info_bean_json",
                Context.MODE_PRIVATE
            )
            val json = sp.getString("user_info_bean_json", "")
            // Null or empty JSON leaves the cache null.
            if (!json.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(
                    json,
                    UserBeanTypeToken().type
                )
            }
        }
        val valid = (UserCache.userBean ?: UserBean()).valid
        // A valid of 0 opens login; any other value opens the personal page.
        if (valid == 0) {
            val intent = Intent(fragment.context, ChooseLoginActivity::class.java)
            fragment.startActivity(intent)
        } else {
            val intent = Intent(fragment.context, PersonalActivity::class.java)
            fragment.startActivity(intent)
        }
    }
}
