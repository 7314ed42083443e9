/*
 * Runs one single-argument callback picked by branch, with target and extra holding the objects
 * that branch casts to. Branch 0 opens a red envelope, or only dismisses its dialog after four
 * openings; 1 records a measured delay in the tester's result and reports it; 2 dismisses a dialog
 * and then runs a listener; any other value removes a queued Runnable from a dispatcher's handler.
 */
package app.teltarix.handlers

import android.app.Dialog
import app.dispatch.HandlerDispatcher
import app.netinfo.NetSpeedTestResult
import app.speedtest.NetSpeedTester
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity
import kotlin.jvm.internal.Lambda

/**
 * 按 branch 分派的单参数回调：
 * 0 开红包，1 测速延迟结果，2 关闭对话框后回调，其他移除已排队的 Runnable
 */
class BranchedFunction1(
    val branch: Int,
    val target: Any,
    val extra: Any
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds branch 2 with the listener as target and the dialog as extra, which matches the casts
     * in that branch.
     */
    constructor(dialog: Dialog, listener: () -> Unit) : this(2, listener, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        when (branch) {
            0 -> {
                val activity = target as OpenRedEnvelopesActivity
                // Once openedCount passes 4, for example at 5, the dialog is only dismissed and no
                // open task is launched.
                if (activity.openedCount > 4) {
                    val dialog = extra as android.app.Dialog
                    dialog.dismiss()
                    return Unit
                }
                val dialog = extra as android.app.Dialog
                val action = PhoneLoginAction(dialog, 0)
                if (activity.openedCount > 4) {
                    return Unit
                }
                BaseActivity.launchTask(activity, null, OpenEnvelopesAction(action, activity), 2)
                return Unit
            }
            1 -> {
                // param must be a Number; the result object is created on first use and then holds
                // the latest delay.
                val delay = (param as Number).toLong()
                val tester = target as NetSpeedTester
                if (tester.result == null) {
                    tester.result = NetSpeedTestResult()
                }
                val result = tester.result
                result?.netDelay = delay
                // For a full test the callback gets code 8 and the tester starts again with 3;
                // otherwise the callback gets code 9 and nothing more runs.
                if (tester.runFullTest) {
                    val callback = extra as (NetSpeedTestResult, Int) -> Any?
                    callback.invoke(result!!, 8)
                    tester.startTest(3, callback as SpeedTestCallback)
                } else {
                    tester.runFullTest = false
                    val callback = extra as (NetSpeedTestResult, Int) -> Any?
                    callback.invoke(result!!, 9)
                }
                return Unit
            }
            2 -> {
                val action = target as Function0<*>
                val dialog = extra as android.app.Dialog
                // The dialog is dismissed before the listener runs.
                dialog.dismiss()
                action.invoke()
                return Unit
            }
            else -> {
                val dispatcher = target as HandlerDispatcher
                val runnable = extra as Runnable
                dispatcher.handler.removeCallbacks(runnable)
                return Unit
            }
        }
    }
}
