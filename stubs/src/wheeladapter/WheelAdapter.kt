// Stand-in for the date-picker wheel library's adapter type (obfuscated package wheeladapter, library not served).
package wheeladapter

interface WheelAdapter {
    fun getItemsCount(): Int

    fun getItem(index: Int): Any?
}
