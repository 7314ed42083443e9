package app.teltarix.handlers

import com.permissionx.guolindev.request.InvisibleFragment

/** PermissionX's step after a settings screen returns: hands the system-alert-window result on. */
class AlertWindowResultTask(val fragment: InvisibleFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.onRequestSystemAlertWindowPermissionResult()
}
