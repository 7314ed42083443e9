/*
 * Decides from the earn-gold result whether today's sign-in flow runs. A date saved in preferences
 * decides this: it is written once the server reports the double reward taken, then compared with
 * today. When they match, the sign info is updated and the chain moves on. Otherwise the sign-in
 * call runs, and its result goes to ShowSignDialogCoroutine.
 */
package app.redpacket

import android.content.Context
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import app.date.DateFormats
import app.dialog.AppContextHolder
import app.taskchain.TaskChainStep

/**
 * 签到任务：今日已领取双倍奖励时直接执行下一个任务，否则先签到再弹出签到弹窗
 */
internal class StartSignCoroutine(private val fragment: BaseTaskChainFragment<*,*>,
                                  private val callback: TaskChainStep
) {

    /**
     * Only a Result.Success with data leads to the sign-in; any other result goes on with the chain.
     */
    suspend operator fun invoke(result: Result<EarnGoldBean?>) {

        if (result is Result.Success && result.data != null) {
            val data = result.data
            // Later steps read earnGoldBean with !!, so it is stored before anything else.
            fragment.earnGoldBean = data

            //已领取双倍时记录今天的日期
            if (data?.doubleSigned == 1) {
                val editor = AppContextHolder.provider.context()
                    .getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit()
                editor.putString("sign:lastDate", DateFormats.todayString())
                editor.apply()
            }

            // This also holds when doubleSigned is not 1 but a date was saved earlier today. A
            // date saved yesterday gives false, so the sign-in runs.
            val isWatchVideo = AppContextHolder.provider.context()
                .getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                .getString("sign:lastDate", "") == DateFormats.todayString()

            if (isWatchVideo) {
                //今日已领取双倍
                fragment.taskViewModel.updateSignInfo(fragment.earnGoldBean)
                callback.next()
            } else {
                //今日未领取双倍，先签到再弹出签到弹窗
                fragment.launchCoroutineTask(
                    apiBlock = { DoSignCall()() },
                    successBlock = { ShowSignDialogCoroutine(fragment, callback)(it) },
                    errorBlock = {
                        SignErrorCoroutine()(it)
                        callback.next()
                    }
                )
            }
        } else callback.next()
    }
}
