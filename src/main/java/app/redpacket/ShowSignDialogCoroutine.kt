/*
 * Handles the result of the sign-in call by caching the day count and reward points, updating the
 * saved user info, and showing the sign-in dialog. Each dialog handler receives the chain step.
 * Two preference files keep the day count and points as strings, each under a key equal to its
 * file name, so that a failed call can still show a dialog. The fragment's earnGoldBean must be
 * set before this runs.
 */
package app.redpacket

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.session.UserCache as CacheUtil
import app.taskchain.TaskChainStep

/**
 * On success, stores days and points and shows the sign-in dialog. Otherwise, shows the cached
 * sign-in dialog from the values an earlier success stored.
 */
internal class ShowSignDialogCoroutine(private val fragment: BaseTaskChainFragment<*,*>,
                                       private val callback: TaskChainStep
) {

    suspend operator fun invoke(result: Result<GetGoldBean>) {
        // User info is read up front because both branches pass it to the confirm handler. The
        // success branch also updates and saves it.
        val userInfo = CacheUtil.getUserInfo(AppContextHolder.provider.context())

        //成功，直接弹出领取双倍奖励的窗口
        if (result is Result.Success) {
            // The day count is advanced locally, so 4 becomes 5. earnGoldBean must be non-null, or
            // !! throws.
            fragment.earnGoldBean!!.continuityDays = fragment.earnGoldBean!!.continuityDays + 1
            //成功后，直接弹框提示继续领取奖励
            val data = result.data
            val daysEditor = AppContextHolder.provider.context()
                .getSharedPreferences("sign:continueDays", Context.MODE_PRIVATE).edit()
            // The count is stored as text, and the failure branch parses it back with toInt.
            daysEditor.putString("sign:continueDays", fragment.earnGoldBean!!.continuityDays.toString())
            daysEditor.apply()
            val pointsEditor = AppContextHolder.provider.context()
                .getSharedPreferences("sign:rewardPoints", Context.MODE_PRIVATE).edit()
            // Only this sign-in's points are cached, for the failure branch's dialog to show.
            pointsEditor.putString("sign:rewardPoints", data.receivePoint.toString())
            pointsEditor.apply()

            // Balances from the response replace the cached ones before the dialog opens.
            userInfo.point = data.point
            userInfo.money = data.money
            CacheUtil.saveUserInfo(AppContextHolder.provider.context(), userInfo)
            Log.e("dev-startover", " -> 展示签到弹窗1")

            // Both handlers get the fragment and chain step. The confirm handler also gets the
            // updated user info.
            DialogHelper.showSignInDialog(
                activity = fragment.requireActivity(),
                continueDay = fragment.earnGoldBean!!.continuityDays,
                gold = data.receivePoint,
                onOK = DoubleSignClick(fragment, userInfo, callback),
                onCancel = CloseSignDialog(fragment, callback)
            )
        } else {
            //失败，使用缓存的签到数据弹窗
            val contiDays = AppContextHolder.provider.context()
                .getSharedPreferences("sign:continueDays", Context.MODE_PRIVATE)
                .getString("sign:continueDays", "")

            val contiPoint = AppContextHolder.provider.context()
                .getSharedPreferences("sign:rewardPoints", Context.MODE_PRIVATE)
                .getString("sign:rewardPoints", "")

            // Nothing cached yet means no dialog: the chain goes on.
            if (contiDays == "" || contiPoint == "") return callback.next()

            Log.e("dev-startover", " -> 展示签到弹窗2")

            // The cached dialog's handlers finish with DoubleSignAction instead of
            // StartSignAction.
            DialogHelper.showSignInDialog(
                activity = fragment.requireActivity(),
                continueDay = if (TextUtils.isEmpty(contiDays)) {
                    0
                } else {
                    // The success branch writes these values as number strings, so "5" is parsed
                    // back to 5 here.
                    contiDays!!.toInt()
                },
                gold = if (TextUtils.isEmpty(contiPoint)) {
                    0
                } else {
                    contiPoint!!.toInt()
                },
                onOK = CachedDoubleSignClick(fragment, userInfo, callback),
                onCancel = CloseCachedSignDialog(fragment, callback)
            )
        }
    }
}
