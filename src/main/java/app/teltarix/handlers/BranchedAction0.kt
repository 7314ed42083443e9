/*
 * Runs one no-argument callback picked by the branch value given at construction, and casts the
 * shared target to the type that branch expects. Branch 0 reads the withdraw screen's option at
 * its selected index, branch 1 posts a follow-up task from the permission fragment, and every
 * other value ends the splash ad flow.
 */
package app.teltarix.handlers

import app.core.AdLogger
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.permissionx.guolindev.request.InvisibleFragment
import kotlin.jvm.internal.Lambda

/**
 * 按 branch 分派的无参回调：
 * 0 取提现界面当前选中的选项，1 权限请求后续处理，其他开屏广告结束处理
 */
class BranchedAction0(val branch: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val activity = target as WithDrawActivity
                // Returns null when options has no value yet; otherwise selectedOptionIndex must
                // lie within the list, or get throws.
                return activity.presenter.options.value?.get(activity.selectedOptionIndex)
            }
            1 -> {
                val fragment = target as InvisibleFragment
                if (fragment.checkForGC()) {
                    fragment.postForResult(AlertWindowResultTask(fragment))
                }
                return Unit
            }
            else -> {
                AdLogger.logInfo("CJAdSdk.AdLoad.Splash", "splash ad finished.")
                val splashActivity = target as SplashAdLauncherActivity
                splashActivity.pendingTasks.clear()
                splashActivity.getStats().finishedCount++
                SplashAdLauncherActivity.launchNext(splashActivity)
                return Unit
            }
        }
    }
}
