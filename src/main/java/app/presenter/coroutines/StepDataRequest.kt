/*
 * Builds the daily step reward request by AES-encrypting the step count with the user's stepSalt
 * and sending it as stepData. The user is taken from UserCache, or restored from shared
 * preferences first.
 */
package app.presenter.coroutines

import android.content.Context
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.AesUtils
import app.dialog.AppContextHolder
import app.session.UserCache

/**
 * Execute the step data request.
 */
class StepDataRequest(
    private val step: Int
) {
    suspend operator fun invoke(): Result<GetGoldBean> {
        val params = hashMapOf<String, String>()
        // For example, a step count of 8000 is encrypted as the text "8000".
        val stepText = step.toString()
        val context: Context = AppContextHolder.getContext()
        // Load the cached user from preferences when it is not in memory yet
        if (UserCache.user == null) {
            val json = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            // A missing or empty stored string leaves UserCache.user null.
            if (!json.isNullOrEmpty()) {
                UserCache.user = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // When no user could be loaded, the salt comes from a default-constructed UserBean and the
        // request is still sent.
        val stepData = AesUtils.encryptAes(stepText, (UserCache.user ?: UserBean()).stepSalt)
        params["stepData"] = stepData
        return execute {
            api.receiveDailyStepPoint(params)
        }
    }
}
