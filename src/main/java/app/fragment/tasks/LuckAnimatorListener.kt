/*
 * Moves a highlight around the luck grid on each animation frame. It hides the marker on the
 * current item and shows it on the item at the animated value modulo 8.
 */
package app.fragment.tasks

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.LuckFragment

class LuckAnimatorListener(private val fragment:LuckFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newIndex = animation.animatedValue as Int
        fragment.itemViews[fragment.highlightIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.GONE
        // Example: an animated value of 13 highlights index 5; itemViews needs at least eight
        // entries.
        fragment.highlightIndex = newIndex % 8
        fragment.itemViews[fragment.highlightIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.VISIBLE
    }
}
