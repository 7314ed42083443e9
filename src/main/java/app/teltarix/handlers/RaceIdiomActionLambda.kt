/*
 * A callback with three uses by kind: open the race rules screen, store a new idiom guess detail
 * and refresh progress, or cut a substring.
 */
package app.teltarix.handlers

import android.content.Intent
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.activity.RaceRuleActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment

class RaceIdiomActionLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> (target as RaceActivity).let { context ->
        context.startActivity(Intent(context, RaceRuleActivity::class.java))
        }
            1 -> (target as IdiomFragment).let { fragment ->
        fragment.isRewardPending = false
        // The argument must be an IdiomGuessDetail; the pending flag is cleared before it is
        // stored and progress is redrawn.
        fragment.guessDetail = p1 as IdiomGuessDetail
        fragment.updateProgress(fragment)
        }
            else -> return (target as CharSequence).substring(p1 as IntRange)
        }
        // Reached only by kinds 0 and 1; the last branch returns the substring itself, with an
        // inclusive range, so "abcdef" with 1..3 gives "bcd".
        return Unit
    }
}
