package steputil

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper

/** The step service's notification context and the system's NotificationManager. */
class NotificationUtils(context: Context) : ContextWrapper(context) {
    val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
