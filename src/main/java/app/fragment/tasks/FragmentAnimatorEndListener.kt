/*
 * Animation end listener that copies the fragment's highlightIndex into currentIndex and only then
 * runs the callback, so the callback sees the updated index.
 */
package app.fragment.tasks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallenia.teltarix.ui.fragment.LuckFragment

class FragmentAnimatorEndListener(
    private val fragment: LuckFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.currentIndex = fragment.highlightIndex
        onEnd()
    }
}
