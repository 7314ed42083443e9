/*
 * Handles the result of a red packet claim by saving the new point and money totals, showing a
 * reward dialog, and then moving the task chain on through step.next(). On success it also records
 * a close flag in shared preferences and keeps doublePointSecret on the fragment. The dialog's
 * main button plays a reward video and then requests the doubled reward with that secret. On a
 * successful double request it saves the cache again and shows a second dialog. Both dialogs end
 * in a callback that sets fragment.doubleRewardEnabled and advances the chain.
 */
package app.redpacket

import android.content.Context
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.guard.ActivityGuard as ActivityCheck
import app.config.DialogLayoutId
import app.dialog.AppContextHolder
import app.dialog.DismissViewListener
import app.dialog.DialogButtonHandler
import app.dialog.DialogShowListener
import app.dialog.DismissAndNotifyClick
import app.dialog.DismissClickListener
import app.dialog.setDebouncedClick
import app.session.UserCache
import app.taskchain.TaskChainStep
import app.util.ToastUtil
import app.view.ViewUtil
import app.teltarix.handlers.BranchedFunction1
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.csch.moneywalk.R
import com.ralterix.android.tools.redenvelope.DialogShowFillListener

/**
 * 红包领取成功后展示双倍红包弹窗的处理程序
 */
class DoubleRedPacketHandler(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val step: TaskChainStep,
) {

    /**
     * Only a successful result is handled. For any other result no dialog is shown and the chain
     * goes on.
     */
    suspend operator fun invoke(result: Result<GetGoldBean>) {
        // Any result other than Success goes straight to step.next() in the final else, so no
        // cache write or dialog happens.
        if (result is Result.Success) {
            // Read, change, save: only point and money are replaced with the server's totals, and
            // the other cached user fields are written back as they were read.
            val userInfo = UserCache.getUserInfo(AppContextHolder.context)
            userInfo.point = result.data.point
            userInfo.money = result.data.money
            UserCache.saveUserInfo(AppContextHolder.context, userInfo)
            // 标记红包已关闭
            val editor = AppContextHolder.context.getSharedPreferences("redPacket:close", Context.MODE_PRIVATE).edit()
            // The preferences file and the key share the same name, and 1 is the only value
            // written here.
            editor.putInt("redPacket:close", 1)
            editor.apply()
            // Must be set before the dialog is shown, because the double request reads
            // fragment.recognitionCode when the button is clicked, not this local result.
            fragment.recognitionCode = result.data.doublePointSecret
            Log.e("dev-startover", " -> 展示红包双倍")
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            val activity = fragment.requireActivity()
            // 应用名被读取，但弹窗并不使用
            fragment.taskViewModel.getAppName()
            // The first dialog is dismissed only inside the reward video callback, so it stays
            // open while the video is playing.
            val onDoubleClick: (Dialog) -> Unit = { doubleDialog ->
                Log.e("dev-startover", " -> 领取红包双倍")
                (fragment.activity as BaseActivity<*, *>).showRewardVideo {
                    doubleDialog.dismiss()
                    // The success block handles Success and Failure separately, while the error
                    // block shows a toast and advances the chain without setting
                    // doubleRewardEnabled.
                    fragment.launchCoroutineTask(
                        apiBlock = {
                            val params = HashMap<String, String>()
                            params["doublePointSecret"] = fragment.recognitionCode
                            execute {
                                getApi().receiveDoublePoint(params)
                            }
                        }, successBlock = {
                            if (it is Result.Success) {
                                // Second cache write: this saves the totals returned by the double
                                // request over those saved at the start.
                                val doubledUserInfo = UserCache.getUserInfo(AppContextHolder.context)
                                doubledUserInfo.point = it.data.point
                                doubledUserInfo.money = it.data.money
                                UserCache.saveUserInfo(AppContextHolder.context, doubledUserInfo)

                                val hostActivity = fragment.requireActivity()
                                // 应用名被读取，但弹窗并不使用
                                fragment.taskViewModel.getAppName()
                                // One continuation is shared by the button, the close icon and the
                                // skip path, so each of them leaves the same flag set before
                                // advancing.
                                val onContinue: () -> Unit = {
                                    fragment.doubleRewardEnabled = true
                                    step.next()
                                }
                                // When the guard says to skip, onContinue runs at once so the
                                // chain still advances without any dialog.
                                if (!ActivityCheck.shouldSkipDialog(hostActivity)) {
                                    // 按包名查找弹窗布局，找不到时为 0
                                    val packageName = hostActivity.packageName
                                    // The first entry whose packageName equals the host package
                                    // wins, in the enum's declared order.
                                    var layoutId: Int? = 0
                                    for (entry in DialogLayoutId.values()) {
                                        if (entry.packageName == packageName) {
                                            layoutId = entry.redPacketLayout
                                            break
                                        }
                                    }
                                    val dialog = Dialog(hostActivity, R.style.NewADDialogStyle)
                                    val view = LayoutInflater.from(hostActivity).inflate(layoutId!!, null)
                                    val moneyView = view.findViewById<TextView>(R.id.tv_money)
                                    val button = view.findViewById<TextView>(R.id.tv_button)
                                    val closeView = view.findViewById<ImageView>(R.id.iv_close)
                                    moneyView.text = "11.76"
                                    // 3 秒后显示关闭按钮
                                    view.postDelayed({ closeView.visibility = View.VISIBLE }, 3000L)
                                    button.text = "继续使用 积累奖励"
                                    // Clears all four compound drawables so the button shows only
                                    // its text.
                                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                    ViewUtil.animateButton(button)
                                    // Both clicks are debounced for 2000 ms, so a second tap
                                    // within that time is ignored.
                                    button.setDebouncedClick(2000L, BranchedFunction1(dialog, onContinue))
                                    closeView.setDebouncedClick(2000L, DismissClickListener(0, dialog, onContinue))
                                    dialog.setContentView(view)
                                    dialog.setOnShowListener(DialogShowListener(dialog, 1))
                                    dialog.setOnDismissListener(DismissViewListener(button))
                                    // The dialog cannot be closed by Back or an outside tap, so it
                                    // closes only through the two click listeners.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    // No dialog is shown on an activity that is already finishing.
                                    if (!hostActivity.isFinishing) {
                                        dialog.show()
                                    }
                                } else {
                                    onContinue()
                                }
                            }
                            if (it is Result.Failure) {
                                // A server-side failure shows its message and advances the chain,
                                // but leaves doubleRewardEnabled unchanged.
                                ToastUtil.showError(it.errorMsg)
                                step.next()
                            }
                        }, errorBlock = {
                            ToastUtil.showToast("当前网络不稳定，请重新操作")
                            step.next()
                        })
                }
            }
            // Used by the first dialog's close icon and by its skip path, and it does the same
            // work as onContinue.
            val onClose: () -> Unit = {
                Log.e("dev-startover", " -> 关闭红包双倍")
                fragment.doubleRewardEnabled = true
                step.next()
            }
            // Same layout lookup and dialog setup as the second dialog, but with a double-reward
            // button and an extra icon.
            if (!ActivityCheck.shouldSkipDialog(activity)) {
                // 按包名查找弹窗布局，找不到时为 0
                val packageName = activity.packageName
                var layoutId: Int? = 0
                for (entry in DialogLayoutId.values()) {
                    if (entry.packageName == packageName) {
                        layoutId = entry.redPacketLayout
                        break
                    }
                }
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val view = LayoutInflater.from(activity).inflate(layoutId!!, null)
                val moneyView = view.findViewById<TextView>(R.id.tv_money)
                val button = view.findViewById<TextView>(R.id.tv_button)
                val doubleIcon = view.findViewById<ImageView>(R.id.iv_x2)
                val closeView = view.findViewById<ImageView>(R.id.iv_close)
                val openIcon = view.findViewById<ImageView>(R.id.iv_open_red)
                // 3 秒后显示关闭按钮
                view.postDelayed({ closeView.visibility = View.VISIBLE }, 3000L)
                moneyView.text = "5.88"
                ViewUtil.animateButton(button)
                // The button starts the video-then-double flow, while the close icon dismisses and
                // runs onClose.
                button.setDebouncedClick(2000L, DialogButtonHandler(onDoubleClick, dialog))
                closeView.setDebouncedClick(2000L, DismissAndNotifyClick(dialog, onClose))
                dialog.setContentView(view)
                dialog.setOnShowListener(DialogShowFillListener(dialog, 2))
                dialog.setOnDismissListener(DismissViewListener(button))
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                if (!activity.isFinishing) {
                    dialog.show()
                }
            } else {
                // If the guard says to skip, the double offer is passed over and the chain
                // advances at once.
                onClose()
            }
        } else step.next()
    }
}
