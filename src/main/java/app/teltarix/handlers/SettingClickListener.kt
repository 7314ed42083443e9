/*
 * View click callback that holds a SettingActivity; its invoke body is empty, so clicks have no
 * effect.
 */
package app.teltarix.handlers

import android.view.View
import com.jallenia.teltarix.ui.activity.SettingActivity

class SettingClickListener(
    val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
