/*
 * Routes clicks from two rule screens by type code. Code 0 closes a RaceRuleActivity, and any
 * other code passes the activity and the view to RestrictionRulesLibActivity.handleClick.
 */
package app.teltarix.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.teltarix.ui.activity.RaceRuleActivity
import com.ralterix.android.tools.widget.traffic.RestrictionRulesLibActivity

// Shared click listener for the rule screens; `type` selects the action.
class RuleClickListener(
    private val activity: AppCompatActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A nonzero code with an activity that is not a RestrictionRulesLibActivity throws at the
        // cast.
        when (type) {
            0 -> (activity as RaceRuleActivity).finish()
            else -> RestrictionRulesLibActivity.handleClick(
                activity as RestrictionRulesLibActivity,
                view
            )
        }
    }
}
