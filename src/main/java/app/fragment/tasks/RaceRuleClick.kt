/*
 * Click handler that opens the race rule screen from the race fragment.
 */
package app.fragment.tasks

import android.content.Intent
import android.view.View
import com.jallenia.teltarix.ui.activity.RaceRuleActivity
import com.jallenia.teltarix.ui.fragment.RaceFragment

class RaceRuleClick(private val fragment: RaceFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity = fragment.requireActivity()
        val intent = Intent(activity, RaceRuleActivity::class.java)
        fragment.startActivity(intent)
    }
}
