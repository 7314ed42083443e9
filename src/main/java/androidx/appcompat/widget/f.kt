package androidx.appcompat.widget

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/**
 * The app's helper that the build merged into this package: puts the step service in the
 * foreground on Android 14 and later, which require the service's foreground type.
 */
object f {
    private const val NOTIFICATION_ID = 110

    @JvmStatic
    fun j(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
    }
}
