/*
 * Runs one of two follow-ups picked by kind. Kind 0 ends a logout: it posts a LogoutEvent, resets
 * signInfo to 0, finishes every stacked activity and starts MainActivity with
 * FLAG_ACTIVITY_NEW_TASK. Any other kind finishes the permission task held by an
 * InvisibleFragment.
 */
package app.teltarix.handlers

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.permissionx.guolindev.request.InvisibleFragment
import event.LogoutEvent
import app.session.ActivityStack
import app.dialog.SpHelper

class SettingsAction(val kind: Int, val target: Any)  : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
                SpHelper.put("signInfo", 0L)
                // The stack is cleared before MainActivity is started, so the new MainActivity is
                // not among the activities finished here.
                ActivityStack.finishAll()
                val context: Context = target as SettingActivity
                context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> {
                val fragment = target as InvisibleFragment
                // Finishes the task whether write-settings permission is granted or not, so the
                // chain goes on. canWrite needs API 23.
                if(Settings.System.canWrite(fragment.requireContext())){
                    fragment.task.finish()
                }
                else fragment.task.finish()
            }
        }
    }
}
