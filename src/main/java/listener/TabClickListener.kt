package listener

import android.view.View
import com.jallenia.teltarix.ui.main.MainActivity

/** The bottom tab bar's click: selects tab [index]. */
class TabClickListener(private val activity: MainActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(index)
    }
}
