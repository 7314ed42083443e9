// Stand-in for the date-picker wheel library's adapter type (package wheeladapter, as the app imports it; library not served).
package wheeladapter

interface WheelAdapter {
    fun getItemsCount(): Int

    fun getItem(index: Int): Any?
}
