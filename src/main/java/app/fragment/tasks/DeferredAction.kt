/*
 * Runs a deferred step chosen by kind. Kind 0, which LuckGoldAction passes, turns a GetLuckBean
 * into a reward display on a LuckFragment and then runs a PhoneLoginAction. Any other kind marks a
 * task-chain fragment for double reward and advances its TaskChainStep. Fragment and payload are
 * cast without checks, so they must match the kind.
 */
package app.fragment.tasks

import android.util.Log
import app.taskchain.TaskChainStep
import app.util.ToastUtil
import app.teltarix.handlers.PhoneLoginAction
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.teltarix.ui.fragment.LuckFragment

class DeferredAction(private val fragment: BaseFragment<*, *>, private val payload: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val luckFragment = fragment as LuckFragment
                // Cleared before the activity check, so it stays false even when the reward can't
                // be shown.
                luckFragment.isLoaded = false
                val presenter = luckFragment.presenter
                val activity = luckFragment.activity
                val dataBean = payload as GetLuckBean
                val afterReward = PhoneLoginAction(luckFragment, 3)
                // With no activity, only a toast is shown, and neither the reward nor afterReward
                // runs.
                if (activity == null) {
                    ToastUtil.showMessage("当前网络不稳定，请重新操作")
                } else {
                    presenter.showReward(
                        activity,
                        "",
                        false,
                        dataBean.receivePoint,
                        dataBean.point,
                        dataBean.money.toFloat(),
                        dataBean.receiveMobileFragment,
                        true
                    )
                    // Runs right after showReward returns, within the same call.
                    afterReward.invoke()
                }
            } else -> {
                Log.e("xgx-startover", " -> 关闭红包")
                val chainFragment = fragment as BaseTaskChainFragment<*, *>
                // Set before next() so the following step already sees double reward enabled.
                chainFragment.doubleRewardEnabled = true

                // 执行后续任务
                (payload as TaskChainStep).next()
            }
        }
    }
}
