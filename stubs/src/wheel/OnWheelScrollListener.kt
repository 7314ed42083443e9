// Stand-in for the date-picker wheel library's item listener (package wheel, as the app imports it; library not served).
package wheel

fun interface OnWheelScrollListener {
    fun onWheelScrolled(i: Int)
}
