/*
 * Collects permission names with chained calls, then hands them to PermissionX in one request. The
 * answer is passed to either of two callback types as copied lists.
 */
package permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionCallback
import app.permission.PermissionResultCallback
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 * A runtime permission request over PermissionX, made from [fragment] or, when none is set, from
 * [activity].
 */
class PermissionRequest {
    /**
     * If a fragment is set, it is used instead of the activity. If neither is set, request throws
     * on activity!!.
     */
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null
    /**
     * Names are kept in the order they are added, and duplicates are not removed.
     */
    private val permissions = ArrayList<String>()

    fun permission(permission: String): PermissionRequest {
        permissions.add(permission)
        return this
    }

    fun permissions(permission: String) = permission(permission)

    fun request(callback: PermissionCallback) =
        request(RequestCallback { allGranted, granted, denied -> callback.onResult(allGranted, ArrayList(granted), ArrayList(denied)) })

    fun request(callback: PermissionResultCallback) =
        request(RequestCallback { allGranted, granted, denied -> callback.onPermissionResult(allGranted, ArrayList(granted), ArrayList(denied)) })

    private fun request(callback: RequestCallback) {
        val mediator = fragment?.let { PermissionX.init(it) } ?: PermissionX.init(activity!!)
        mediator.permissions(permissions).request(callback)
    }

    companion object {
        /**
         * Sets only the activity, so the request runs from the activity unless a fragment is set
         * later.
         */
        @JvmStatic
        fun init(activity: FragmentActivity) = PermissionRequest().also { it.activity = activity }
    }
}
