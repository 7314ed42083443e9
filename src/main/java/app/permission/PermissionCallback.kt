package app.permission

/** The answer to a runtime permission request made through PermissionRequest. */
interface PermissionCallback {
    fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
