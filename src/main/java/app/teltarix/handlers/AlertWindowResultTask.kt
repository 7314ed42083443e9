package app.teltarix.handlers

import com.permissionx.guolindev.request.InvisibleFragment

/** PermissionX's step after a settings screen returns; kind 1 hands the system-alert-window result on. */
class AlertWindowResultTask(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = (target as InvisibleFragment).p()
}
