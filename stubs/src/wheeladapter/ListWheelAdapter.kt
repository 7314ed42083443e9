// Stand-in for the date-picker wheel library's list adapter (package wheeladapter, as the app imports it; library not served).
package wheeladapter

/** Shows [items] on a wheel; [kind] is the library's adapter flavour, kept as given. */
class ListWheelAdapter(val kind: Int, val items: List<*>) : WheelAdapter {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): Any? = items.getOrNull(index)
}
