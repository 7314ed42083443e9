/*
 * Sets the item at position in fragment.randomDataList to status 0, then refreshes the random
 * items. It throws if the list is null or position is out of range.
 */
package app.fragment.tasks

import com.jallenia.teltarix.ui.fragment.MainFragment

internal class RandomDataResetTask(
    private val position: Int,
    private val fragment: MainFragment
) : Runnable {
    override fun run() {
        val list = checkNotNull(fragment.randomDataList)
        list[position].status = 0
        fragment.refreshRandomItems()
    }
}
