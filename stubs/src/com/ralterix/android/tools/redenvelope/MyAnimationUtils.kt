// Stand-in for the maker's tools library (com.ralterix.android.tools.redenvelope.MyAnimationUtils): the pulsing scale on a red packet's open button.
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object MyAnimationUtils {
    @JvmStatic
    fun scaleAnimation(view: View?) {
        val animation = ScaleAnimation(
            1.0f, 0.85f, 1.0f, 0.85f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 600L
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view?.startAnimation(animation)
    }
}
