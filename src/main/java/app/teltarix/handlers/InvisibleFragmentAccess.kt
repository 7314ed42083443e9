/*
 * Reads private fields and calls private methods of PermissionX's InvisibleFragment by reflection,
 * looking each member up by name on every call.
 */
package app.teltarix.handlers

import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.PermissionBuilder

// PermissionX 1.6.4 keeps these InvisibleFragment members private; they are reached by reflection
// under the library's own names.

private fun InvisibleFragment.member(name: String): Any? =
    InvisibleFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Each pair gives a parameter type for the method lookup and the argument passed with it; a
 * missing name throws NoSuchMethodException.
 */
private fun InvisibleFragment.callPrivate(name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    InvisibleFragment::class.java.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }.invoke(this, *args.map { it.second }.toTypedArray())

internal val InvisibleFragment.task: ChainTask get() = member("task") as ChainTask

internal val InvisibleFragment.pb: PermissionBuilder get() = member("pb") as PermissionBuilder

internal fun InvisibleFragment.checkForGC(): Boolean = callPrivate("checkForGC") as Boolean

internal fun InvisibleFragment.postForResult(callback: () -> Any?) {
    // The callback is wrapped in a Function0 that returns Unit, matching the parameter type given
    // for the lookup.
    callPrivate("postForResult", Function0::class.java to { callback(); Unit })
}

internal fun InvisibleFragment.onRequestSystemAlertWindowPermissionResult() {
    callPrivate("onRequestSystemAlertWindowPermissionResult")
}
