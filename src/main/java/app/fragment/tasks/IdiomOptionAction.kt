/*
 * Handles tapping one answer option of an idiom question. Checks run in order: the stored daily
 * count against dailyLimit, then an answer request already pending, then a video prompt dialog at
 * every cycleSize completions until isCycleComplete is set. Only when all pass is the answer
 * submitted. Submission sets isRewardPending and bumps totalCompleteNum before presenter.launch,
 * whose three arguments build the request, handle its result with the lambdas given here, and
 * route errors to WithdrawCertificateAction.
 */
package app.fragment.tasks

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.dialog.DialogActionListener
import app.dialog.DialogCallbackListener
import app.dialog.NoOpAction
import app.dialog.setDebouncedClick
import app.dialog.LoadingDialog as CurrentDialogHolder
import app.presenter.coroutines.AnswerErrorHandler
import app.presenter.coroutines.IdiomDetailSubmitAction
import app.presenter.coroutines.IdiomSubmitResultCoroutine
import app.session.UserCache
import app.util.ToastUtil
import app.teltarix.handlers.ActivityAction
import app.teltarix.handlers.RaceClickLambda
import app.teltarix.handlers.RaceIdiomActionLambda
import app.teltarix.handlers.WithdrawCertificateAction
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.ralterix.android.tools.redenvelope.DialogShowFillListener
import java.util.HashMap

class IdiomOptionAction(private val idiomFragment: IdiomFragment, private val detail:IdiomGuessDetail,private val optionIndex:Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = idiomFragment.requireContext()
        // The same user-id-based string names both the preferences file and the key in it, so each
        // user has a separate count; a missing value reads as 0.
        val countKey = "idiomTodayCompleteNum" + UserCache.getUserInfo(idiomFragment.requireContext()).id.toString()
        val maxCount = context
            .getSharedPreferences(countKey, Context.MODE_PRIVATE)
            .getInt(countKey, 0)

        val dailyLimit = idiomFragment.dailyLimit
        when {
            // 1. 限制题量检查
            maxCount >= dailyLimit -> {
                // Example: dailyLimit 20 and a stored count of 20 end here, before any other
                // check.
                ToastUtil.show("每日答题上限${dailyLimit}题，请0点后继续答题")
            }
            // 2. 防连点/正在提交检查
            idiomFragment.isRewardPending -> {
                // isRewardPending is set just before a submission below, so taps made while it is
                // true stop here.
                ToastUtil.show("正在查询答案，请耐心等待")
            }
            // 3. 到达组合节点时弹出看视频提示
            maxCount % idiomFragment.cycleSize == 0 && maxCount != 0 && !idiomFragment.isCycleComplete -> {
                // Reached when the count is a nonzero multiple of cycleSize and the cycle isn't
                // marked complete. With cycleSize 5, counts of 5, 10 and 15 prompt, while 0 and 7
                // do not. cycleSize must be nonzero, since Int % 0 throws.
                val activity = idiomFragment.requireActivity()
                val onVideo = ActivityAction(2, idiomFragment)
                val onCancel = NoOpAction.instance

                val dialog = Dialog(activity, R.style.RemoveRedDialog)
                val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_idiom_prompt, null)
                val cancelView = contentView.findViewById<ImageView>(R.id.iv_cancel)
                val videoView = contentView.findViewById<ImageView>(R.id.iv_video)
                // Both buttons are debounced for 2000 ms; the close button gets a no-op action and
                // the video button gets ActivityAction with code 2.
                setDebouncedClick(cancelView!!, 2000L, DialogActionListener(1, dialog, onCancel))
                setDebouncedClick(videoView!!, 2000L, DialogCallbackListener(1, dialog, onVideo))
                dialog.setContentView(contentView)
                dialog.setOnShowListener(DialogShowFillListener(dialog, 3))
                // Back presses and outside touches can't close the dialog, leaving its two buttons
                // as the ways out.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // Skips showing when the activity is finishing, since a dialog can't attach to a
                // window that is going away.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }

            // 4. 正常提交答案
            else -> {
                CurrentDialogHolder.showLoading(idiomFragment.activity, "提交答案中")
                try {
                    // Any dialog the holder references is dismissed if showing. A dismissal
                    // failure is only logged, and finally clears the reference either way.
                    val oldDialog = CurrentDialogHolder.dialog
                    if (oldDialog != null && oldDialog.isShowing) {
                        oldDialog.dismiss()
                    }
                } catch (e: Exception) {
                    Log.e("dialog_error", e.toString())
                } finally {
                    CurrentDialogHolder.dialog = null
                }
                // Cleared on every submission, so a later multiple of cycleSize can prompt again.
                idiomFragment.isCycleComplete = false

                idiomFragment.itemAdapter?.notifyDataSetChanged()
                val presenter = idiomFragment.presenter
                val activity = idiomFragment.activity
                // optionIndex must be a valid index into detail.option.
                val answer = detail.option[optionIndex]
                val idiomOne = detail.idiomOne
                val idiomTwo = detail.idiomTwo
                val clickAction = RaceClickLambda(3, idiomFragment)
                val successAction = RaceIdiomActionLambda(1, idiomFragment)
                val errorAction = WithdrawCertificateAction(1, idiomFragment)
                // With no activity, no request is sent and the flag and counter stay as they were.
                if (activity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                } else {
                    // Set before launching so repeat taps hit the pending check above.
                    idiomFragment.isRewardPending = true
                    // Incremented before the request, and the updated number is what
                    // IdiomSubmitResultCoroutine receives.
                    idiomFragment.totalCompleteNum += 1
                    val totalCompleteNum = idiomFragment.totalCompleteNum
                    val map = HashMap<String, String>()
                    map["idiomGuessId"] = detail.id.toString()
                    map["answer"] = answer
                    presenter.launch(
                        { IdiomDetailSubmitAction(map) },
                        IdiomSubmitResultCoroutine(
                            activity,
                            idiomOne,
                            idiomTwo,
                            { clickAction(it) },
                            presenter,
                            totalCompleteNum,
                            { successAction(it) }
                        ),
                        AnswerErrorHandler(errorAction)
                    )
                }
            }
        }
    }
}
