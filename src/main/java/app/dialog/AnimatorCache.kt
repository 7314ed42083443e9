/*
 * Holds one shared map from each view to the AnimatorSet stored for it.
 */
package app.dialog

import android.animation.AnimatorSet
import android.view.View

object AnimatorCache {
    val animatorMap = HashMap<View, AnimatorSet>()
}
