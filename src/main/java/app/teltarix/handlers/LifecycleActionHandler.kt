/*
 * Runs one of six no-argument actions chosen by kind, casting target to the type that kind needs.
 * Kind 4 returns the view model store directly. Every other branch falls through to the final
 * return, so its caller receives Unit.
 */
package app.teltarix.handlers

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import app.session.ActivityStack
import app.dialog.CurrentDialogHolder
import localad.LocalRewardCallbackHolder as ExtendedAdCallbackHolder
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.splash.SplashActivity
import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * No-argument callbacks and providers selected by [kind]. Kind 4 returns the activity's
 * view model store; the others return [Unit].
 */
internal class LifecycleActionHandler(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 ->
                run {
                    // Every tracked activity is finished before MainActivity is started, so the
                    // new screen is left as the only one.
                    ActivityStack.finishAll()
                    val activity = target as PersonalActivity
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            1 ->
                run {
                    (target as RaceActivity).loadRaceData()
                }
            2 ->
                run {
                    val fragment = target as IdiomFragment
                    fragment.actionImage?.isClickable = true
                    // Same clearing as the reward dialog flow: the tracked dialog is dismissed if
                    // it is showing, and the holder is nulled in finally even on error.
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
                    (target as SplashActivity).application
                }
            4 ->
                return (target as ComponentActivity).viewModelStore
            else ->
                run {
                    // The held reward callback, if any, is told status 0 before the activity
                    // finishes.
                    val callback = ExtendedAdCallbackHolder.callback
                    val rewardActivity = target as LocalRewardActivity
                    callback?.onStatus(0)
                    rewardActivity.finish()
                }
        }
        return Unit
    }
}
