// Stand-in for the date-picker wheel library's number-range adapter (package wheeladapter, as the app imports it; library not served).
package wheeladapter

/** Shows the numbers [min]..[max] on a wheel. */
class NumberWheelAdapter(val min: Int, val max: Int) : WheelAdapter {
    override fun getItemsCount(): Int = max - min + 1

    override fun getItem(index: Int): Any? = if (index in 0 until getItemsCount()) min + index else 0
}
