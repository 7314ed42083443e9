// Stand-in for the date-picker wheel library's item listener (obfuscated package wheel, library not served).
package wheel

fun interface OnWheelScrollListener {
    fun onWheelScrolled(i: Int)
}
