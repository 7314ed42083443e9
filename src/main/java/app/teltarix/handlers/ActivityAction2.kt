package app.teltarix.handlers

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * One class backs several callbacks. kind picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class ActivityAction2(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as ClockInActivity).loadClockInInfo(true)
            1 -> {
                val activity = target as PersonalActivity
                activity.loginPresenter.logout(activity) { BranchedAction1(0, activity)() }
            }
            2 -> (target as RaceActivity).handleCallback()
            else -> {
                val fragment = target as InvisibleFragment
                // Below API 26 the notification check is skipped and the task always proceeds.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (NotificationManagerCompat.from(fragment.requireContext())
                            .areNotificationsEnabled()
                    ) {
                        fragment.task.a()
                    } else {
                        // 仅访问 pb，未通知时不做其他处理
                        fragment.pb
                    }
                } else {
                    fragment.task.a()
                }
            }
        }
    }
}
