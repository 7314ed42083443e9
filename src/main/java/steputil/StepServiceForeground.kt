package steputil

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/**
 * Puts the step service in the foreground on Android 14 and later, which require the service's
 * foreground type.
 */
object StepServiceForeground {
    private const val NOTIFICATION_ID = 110

    @JvmStatic
    fun start(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
    }
}
