package flags

/** Whether the main screen's tabs have been switched once since the app started. */
object TabAdFlags {
    @JvmStatic
    var isFirstSwitch = false
}
