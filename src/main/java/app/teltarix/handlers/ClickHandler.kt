/*
 * Serves as one click listener class for several screens: kind picks a branch and target is cast
 * to that branch's type. For kinds 2 to 4, the clicked view is passed on to the target class's
 * static handleClick so that class can tell which view was tapped. Kind 4 takes a View as target
 * rather than the activity.
 */
package app.teltarix.handlers

import android.view.View
import app.fragment.tasks.AddShakeTimesAction
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.google.android.material.search.SearchView
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

/**
 * View.OnClickListener 的统一实现，按 kind 分发
 */
class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // HealthClockInActivity -> finish
                val activity = target as HealthClockInActivity
                activity.finish()
            }
            1 -> { // SearchView
                (target as SearchView).hide()
            }
            2 -> { // FestivalAndSolarTermActivity
                FestivalAndSolarTermActivity.handleClick(target as FestivalAndSolarTermActivity, v)
            }
            3 -> { // LoanLibActivity
                LoanLibActivity.handleClick(target as LoanLibActivity, v)
            }
            4 -> { // PasswordGenerationActivity，目标为 View
                PasswordGenerationActivity.handleClick(target as View, v)
            }
            5 -> { // MainActivity
                val activity = target as MainActivity
                // AddShakeTimesAction runs through BaseActivity.runAction rather than being called
                // directly.
                BaseActivity.runAction(activity, null, AddShakeTimesAction(activity), 3)
            }
            else -> { // 默认：对传入的 Function1 传 false
                // Because of erasure, this cast only checks that target is a Function1; a function
                // with another parameter type fails only when it is called with false, and its
                // result is dropped.
                @Suppress("UNCHECKED_CAST")
                val block = target as (Boolean) -> Any?
                block(false)
            }
        }
    }
}
