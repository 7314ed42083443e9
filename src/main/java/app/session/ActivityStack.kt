/*
 * Global list of activities; finishAll finishes each one and then empties the list.
 */
package app.session

import android.app.Activity

object ActivityStack {
    val activities = arrayListOf<Activity>()

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
