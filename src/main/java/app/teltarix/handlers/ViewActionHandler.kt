/*
 * Runs one of four no-argument actions chosen by kind, casting target to the screen that kind
 * needs. Kind 2 returns the activity's default view model creation extras. Every other kind
 * returns Unit after its action.
 */
package app.teltarix.handlers

import androidx.activity.ComponentActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * No-argument callbacks and providers selected by [kind]. Kind 2 returns the activity's default
 * view model creation extras; the others return [Unit].
 */
internal class ViewActionHandler(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 ->
                run {
                    val activity = target as PersonalActivity
                    // After logout, the callback runs LifecycleActionHandler kind 0, which
                    // finishes all activities and starts MainActivity.
                    activity.loginPresenter.logout(activity) { LifecycleActionHandler(0, activity)() }
                    return Unit
                }
            1 ->
                run {
                    val fragment = target as RaceFragment
                    fragment.loadRaceData()
                    return Unit
                }
            2 ->
                return (target as ComponentActivity).defaultViewModelCreationExtras
            else ->
                run {
                    val activity = target as LocalRewardActivity
                    // The play state is marked resumed before the video view is restarted.
                    activity.playState().isResumed = true
                    activity.videoView.start()
                    return Unit
                }
        }
    }
}
