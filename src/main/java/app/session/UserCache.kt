/*
 * Keeps the signed-in user and token in memory, backed by two private SharedPreferences files: one
 * stores the user as Gson JSON, the other stores the token string. Reads check the memory fields
 * first, fall back to preferences and fill the cache as they go. Writes update memory, then
 * preferences, then notify EventBus for the user or Tools for the token. The alias properties and
 * methods all resolve to the same cachedUser field and the same read and save routines.
 */
package app.session

import android.content.Context
import androidx.core.content.edit
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.google.gson.Gson
import com.jallenia.teltarix.App
import com.google.gson.reflect.TypeToken
import com.ralterix.android.tools.common.Tools
import org.greenrobot.eventbus.EventBus

object UserCache {

    var cachedUser: UserBean? = null
    var cachedToken: String? = null

    /** Other names callers use for the cached user. */
    var user: UserBean?
        get() = cachedUser
        set(value) {
            cachedUser = value
        }

    var userBean: UserBean?
        get() = cachedUser
        set(value) {
            cachedUser = value
        }

    /** Carries the UserBean type for Gson parsing (same as app.session.UserBeanTypeToken). */
    class UserBeanTypeToken : TypeToken<UserBean>()

    fun getUser(ctx: Context): UserBean = getUserInfo(ctx)

    fun load(ctx: Context): UserBean = getUserInfo(ctx)

    fun saveUser(ctx: Context, userInfo: UserBean) = saveUserInfo(ctx, userInfo)

    fun save(ctx: Context, userInfo: UserBean) = saveUserInfo(ctx, userInfo)

    /** 退出登录：清除内存与 SP 中的用户和 token */
    fun clearAllUser() {
        cachedUser = null
        cachedToken = null
        /**
         * Each file and its key share the same name; only the key is removed, so the file itself
         * stays.
         */
        App.appContext.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            .edit { remove("user_info_bean_json") }
        App.appContext.getSharedPreferences("user_token", Context.MODE_PRIVATE)
            .edit { remove("user_token") }
        /**
         * Tools gets an empty token, which matches what getToken returns when nothing is stored.
         */
        Tools.updateToken("")
    }

    /** 读取 UserBean（内存 -> SP），不会触发网络 */
    fun getUserInfo(ctx: Context): UserBean {
        // Once cachedUser is set, the read stops here, so preferences are consulted only while it
        // is null.
        cachedUser?.let { return it }

        val json = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            .getString("user_info_bean_json", "")
        // A missing or empty stored string leaves cachedUser null, so the next call reads
        // preferences again.
        cachedUser = json?.takeIf { it.isNotEmpty() }?.let {
            Gson().fromJson(it, UserBeanTypeToken().type)
        }
        // 缓存不存在时返回一个空的 UserBean
        return cachedUser ?: UserBean()
    }

    /** 返回 token（内存 -> SP user_token -> SP userInfo），若不存在返回空字符串 */
    fun getToken(ctx: Context): String {
        // 先检查内存缓存
        cachedToken?.let { if (it.isNotEmpty()) return it }

        // 优先从 token SP 读取: getSharedPreferences("user_token").getString("user_token","")
        val tokenSp = ctx.getSharedPreferences("user_token", Context.MODE_PRIVATE)
        val directToken = tokenSp.getString("user_token", "")
        // An empty stored token counts as missing and falls through to the user JSON.
        if (!directToken.isNullOrEmpty()) {
            cachedToken = directToken
            return cachedToken ?: ""
        }

        // 回退到从 user_info_bean_json 中解析 token 字段
        val json = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            .getString("user_info_bean_json", "")
        if (!json.isNullOrEmpty()) {
            // This fallback also replaces cachedUser with the parsed bean. A bean without a token
            // still yields an empty string.
            val bean = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
            cachedUser = bean
            cachedToken = bean?.token
        }
        return cachedToken ?: ""
    }

    /** 保存 userInfo 到 SP 并更新内存，同时发送事件 */
    fun saveUserInfo(ctx: Context, userInfo: UserBean) {
        cachedUser = userInfo
        val json = Gson().toJson(userInfo)
        // The core-ktx edit block applies asynchronously by default, so the disk write may finish
        // after this method returns.
        ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            .edit {
                putString("user_info_bean_json", json)
            }
        // The event is posted on every save, even when the user data is unchanged.
        EventBus.getDefault().post(UpdateUserInformationEvent(true))
    }

    /** 保存 token 到 SP(user_token) 并更新内存，同时更新 Tools 中的 token */
    fun saveToken(ctx: Context, token: String) {
        cachedToken = token
        ctx.getSharedPreferences("user_token", Context.MODE_PRIVATE)
            .edit {
                putString("user_token", token)
            }
        // Unlike saveUserInfo, this posts no event; only Tools is told about the new token.
        Tools.updateToken(token)
    }
}
