/*
 * Runs one of five click actions chosen by kind, casting target to the screen that kind expects,
 * so a mismatched kind and target throws a ClassCastException. Kinds 0 and 1 hand off to a warning
 * dialog or to the race presenter. Kind 2 builds the idiom extra-reward dialog row by row from the
 * bean passed as p1 and the fragment's reward config, and kind 3 shows the luck rule dialog. Any
 * other kind switches the race fragment to the 3000 stage. Kind 2 reads shared state from
 * UserCache and the per-user correct counts, and clears whatever dialog CurrentDialogHolder tracks
 * after showing its own.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.CurrentDialogHolder
import app.dialog.DialogHelper
import app.dialog.DialogIndexClick
import app.config.DialogLayoutId
import app.dialog.DismissAndInvokeClick
import app.dialog.DismissDialogAction
import app.dialog.EmptyResultAction
import app.dialog.GoldCalculator
import app.dialog.IdiomCorrectCounter
import app.dialog.setDebouncedClick
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.ralterix.android.tools.redenvelope.DialogShowSizeListener

/**
 * One-argument callbacks selected by [kind]; [target] is the screen that registered the callback.
 */
internal class ClickActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    /**
     * Only kind 2 reads p1, and it must be an IdiomExtraRewardBean; the other kinds ignore it.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as PersonalActivity
                // Asks the user to confirm leaving the current account; only the confirm path gets
                // an action, built from this activity.
                DialogHelper.showWarningDialog(
                    activity,
                    message = "确定退出当前账号吗？",
                    onConfirm = ActivityAction2(1, activity),
                )
            }
            1 ->
                run {
                    val params = HashMap<String, Int>()
                    val activity = target as RaceActivity
                    params["stepNumber"] = activity.stepNumber
                    val presenter = activity.presenter
                    presenter.submitRace(activity, params, ActivityAction2(2, activity))
                }
            2 ->
                run {
            val dialogParams = p1 as IdiomExtraRewardBean
            val fragment = target as IdiomFragment
            // `!!` throws if the fragment's reward params are not loaded yet. The loop below also
            // needs at least one config entry per status entry, or indexing throws.
            val rewardConfig = fragment.rewardParams!!
            val context = fragment.requireActivity()
            val onReceive = MixedClickLambda(1, fragment)
            val adCallback = EmptyResultAction
            val rewardDialog = Dialog(context, R.style.RemoveRedDialog)
            // Each app package has its own layout for this dialog; 0 when none matches.
            val packageName = context.packageName
            var layoutId = 0
            for (entry in DialogLayoutId.values()) {
                if (entry.packageName == packageName) {
                    layoutId = entry.idiomExtraRewardDialog
                    break
                }
            }
            val rewardView = LayoutInflater.from(context).inflate(layoutId, null)
            val tvTitle = rewardView.findViewById<TextView>(R.id.tv_title)
            val ivClose = rewardView.findViewById<ImageView>(R.id.iv_close)
            val btnClose = rewardView.findViewById<ImageView>(R.id.iv_button)
            val llContent = rewardView.findViewById<LinearLayout>(R.id.ll_content)
            val userInfo = UserCache.getUserInfo(context)
            val userId = userInfo.id.toString()
            // The count shown in the title is kept per user: both the preferences file name and
            // its key contain the user id, and it reads 0 when nothing is stored.
            val correctKey = "idiom_todayCorrectNum$userId"
            val prefs = context.getSharedPreferences(correctKey, Context.MODE_PRIVATE)
            val correctNum = prefs.getInt(correctKey, 0)
            tvTitle.text = "当前累计答对：${correctNum}题"
            // The close icon and the bottom button both close the dialog with the same empty
            // callback, and each click is debounced at 2000 ms.
            ivClose.setDebouncedClick(2000L, DismissAndInvokeClick(adCallback, rewardDialog))
            btnClose.setDebouncedClick(2000L, DismissDialogAction(adCallback, rewardDialog))
            // Thresholds are cumulative: row i unlocks at the sum of successGuessNum over rows
            // 0..i. With config [5, 10] and 8 correct answers, row 0 needs 5 and can be claimed,
            // while row 1 needs 15 and is 7 short.
            var accumulatedGuess = 0
            for (i in dialogParams.idiomExtraRewardStatus.indices) {
                accumulatedGuess += rewardConfig[i].successGuessNum
                val rowView = LayoutInflater.from(context).inflate(R.layout.view_idiom_extra_reward, null)
                val tvTitle1 = rowView.findViewById<TextView>(R.id.tv_title1)
                val tvReward = rowView.findViewById<TextView>(R.id.tv_gold_1)
                val btnReceive = rowView.findViewById<TextView>(R.id.tv_button1)
                val pbProgress = rowView.findViewById<ProgressBar>(R.id.pb_motion_process1)
                val userType = UserCache.getUserInfo(context).point
                val userStatus = UserCache.getUserInfo(context).startDoublePoint
                val baseReward = rewardConfig[i].rewardPoint
                // The gold shown is the row's base reward run through GoldCalculator with the
                // user's point and startDoublePoint, so it can differ from rewardPoint.
                val totalReward = GoldCalculator.calculate(userType, userStatus, baseReward)
                tvReward.text = "+${totalReward}金币"
                when {
                    // Status "1" means the row is already claimed. It is checked first, so a
                    // claimed row never gets a receive button, whatever the current count.
                    dialogParams.idiomExtraRewardStatus[i].toString() == "1" -> {
                        // 已领取
                        tvTitle1.text = "已完成"
                        btnReceive.text = "已领取"
                        pbProgress.setMax(10)
                        pbProgress.setProgress(10)
                        btnReceive.setTextColor(Color.parseColor("#C0B39F"))
                        btnReceive.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    }
                    // Unclaimed, and the count has reached this row's cumulative threshold: the
                    // button claims row index i, and the bar is drawn full as 10 of 10.
                    IdiomCorrectCounter.count(context, UserCache.getUserInfo(context).id.toString()) >= accumulatedGuess -> {
                        // 未领取但进度已完成
                        tvTitle1.text = "已完成"
                        btnReceive.text = ""
                        btnReceive.setTextColor(Color.parseColor("#FF2212"))
                        btnReceive.setBackgroundResource(R.drawable.idiom_extra_reward_receive_btn_app)
                        btnReceive.setDebouncedClick(2000L, DialogIndexClick(rewardDialog, { onReceive(it) }, i))
                        pbProgress.setMax(10)
                        pbProgress.setProgress(10)
                    }
                    else -> {
                        // 未领取且进度不足
                        btnReceive.setTextColor(Color.parseColor("#C0B39F"))
                        tvTitle1.text = "再答对${accumulatedGuess - IdiomCorrectCounter.count(context, UserCache.getUserInfo(context).id.toString())}题"
                        btnReceive.text = "未完成"
                        btnReceive.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                        val maxProgress = rewardConfig[i].successGuessNum
                        pbProgress.setMax(maxProgress)
                        // Progress within the row is the row's own span minus what is still
                        // missing: 10 − (15 − 8) = 3 of 10.
                        val progress = rewardConfig[i].successGuessNum - (accumulatedGuess - IdiomCorrectCounter.count(context, UserCache.getUserInfo(context).id.toString()))
                        // When more is missing than the row's own span, the value goes negative,
                        // so it is clamped to 0. With 2 correct answers, 10 − 13 = −3 becomes 0.
                        pbProgress.setProgress(if (progress < 0) 0 else rewardConfig[i].successGuessNum - (accumulatedGuess - IdiomCorrectCounter.count(context, UserCache.getUserInfo(context).id.toString())))
                    }
                }
                llContent.addView(rowView)
            }
            // The content is set only after every row is added. Both cancel paths are off, so only
            // the two buttons close the dialog.
            rewardDialog.setContentView(rewardView)
            rewardDialog.setOnShowListener(DialogShowListener(rewardDialog, 2))
            rewardDialog.setCanceledOnTouchOutside(false)
            rewardDialog.setCancelable(false)
            // Showing a dialog on a finishing activity can throw, so show is skipped then; the
            // steps after it still run.
            if (!context.isFinishing) {
                rewardDialog.show()
            }
            // The tracked dialog is dismissed here. The holder is cleared in finally even if
            // dismiss throws, and the new reward dialog is not stored in it.
            fragment.actionImage?.setClickable(true)
            try {
                val activeDialog = CurrentDialogHolder.currentDialog
                if (activeDialog?.isShowing == true) {
                    activeDialog.dismiss()
                }
            } catch (e: Exception) {
                Log.e("dialog_error", e.toString())
            } finally {
                CurrentDialogHolder.currentDialog = null
            }
            Unit
                }
            3 ->

                run {
                    val fragment = target as LuckFragment
                    val context = fragment.requireActivity()
                    val dialog = Dialog(context, R.style.ADDialogStyle)
                    // Each app package has its own layout for this dialog; 0 when none matches.
                    val packageName = context.packageName
                    var layoutId = 0
                    for (entry in DialogLayoutId.values()) {
                        if (entry.packageName == packageName) {
                            layoutId = entry.luckRuleDialog
                            break
                        }
                    }
                    val view = LayoutInflater.from(context).inflate(layoutId, null)
                    view.findViewById<TextView>(R.id.tv_button).setDebouncedClick(2000L, ActionLambda(5, dialog))
                    dialog.setContentView(view)
                    dialog.setOnShowListener(DialogShowSizeListener(dialog, 2))
                    // Unlike the reward dialog, this one ignores outside touches but stays
                    // cancelable.
                    dialog.setCanceledOnTouchOutside(false)
                    if (!context.isFinishing) {
                        dialog.show()
                    }
                }
            else ->
                run {
                    val fragment = target as RaceFragment
                    // Acts only when 3000 is not already selected, so repeated taps don't reload.
                    // The middle tab and stage image are selected before loadRaceData runs.
                    if (fragment.raceStep != 3000) {
                        fragment.raceStep = 3000
                        fragment.race1000Text.isSelected = false
                        fragment.race3000Text.isSelected = true
                        fragment.race8000Text.isSelected = false
                        fragment.ivStage1.visibility = View.GONE
                        fragment.ivStage2.visibility = View.VISIBLE
                        fragment.ivStage3.visibility = View.GONE
                        fragment.loadRaceData()
                    }
                }
        }
    }
}
