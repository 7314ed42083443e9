/*
 * Click handler that submits the stored step count for a race. It restores the cached user from
 * shared preferences if needed. It then encrypts the step count with that user's stepSalt, adds
 * the fragment's target step number, and asks the presenter to fetch race data with a
 * DeferredActionRunner built from 1 and the fragment.
 */
package app.fragment.tasks

import android.content.Context
import android.view.View
import app.dialog.AesUtils
import app.dialog.AppContextHolder
import app.session.UserBeanTypeToken
import app.session.UserCache
import storage.GoldStorage
import app.teltarix.handlers.DeferredActionRunner
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.google.gson.Gson

class RaceStepClick(private val fragment: RaceFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val data = hashMapOf<String, String>()
        val stepCount = GoldStorage.getStepCount(AppContextHolder.AppContextProvider.getAppContext()).toString()
        val ctx = AppContextHolder.AppContextProvider.getAppContext()

        // Preferences are read only when the memory cache is empty; null or empty JSON leaves the
        // cache null.
        if (UserCache.userBean == null) {
            val sp = ctx.getSharedPreferences(
                "user_info_bean_json",
                Context.MODE_PRIVATE
            )
            val json = sp.getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(
                    json,
                    UserBeanTypeToken().type
                )
            }
        }

        // With no cached user, the salt comes from a default UserBean.
        data["stepData"] = AesUtils.encryptAes(
            stepCount,
            (UserCache.userBean ?: UserBean()).stepSalt
        )

        data["targetStepNumber"] = fragment.raceStep.toString()
        // fragment.activity is nullable and is passed on unchanged.
        fragment.presenter.fetchRaceData(
            fragment.activity,
            data,
            DeferredActionRunner(1, fragment)
        )
    }
}
