package app.permission

/** The answer to a runtime permission request made through PermissionRequest. */
interface PermissionResultCallback {
    fun onPermissionResult(isGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
