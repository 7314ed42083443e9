/*
 * Forwards every message to the activity and returns false, so the Handler's own handleMessage
 * still runs.
 */
package app.redpacket

import android.os.Handler
import android.os.Message
import com.jallenia.base.base.BaseActivity

class MessageCallback(private val activity: BaseActivity<*, *>) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        activity.handleMessage(message)
        return false
    }
}
