package app.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.dialog.AnimatorCache

/**
 * Shows and hides views and runs the looping attention animations of buttons and light rays;
 * a view's running animation is kept in [animators] (AnimatorCache) so that hiding the view stops
 * it.
 */
object ViewUtil {
    @JvmStatic
    val animators: MutableMap<View, AnimatorSet> get() = AnimatorCache.animatorMap

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        stop(view)
        view.visibility = View.GONE
    }

    /** Ends the view's looping animation, if it has one. */
    @JvmStatic
    fun stop(view: View) {
        animators.remove(view)?.cancel()
    }

    /** Grows and shrinks the button, again and again. */
    @JvmStatic
    fun pulse(view: View) = loop(view, 1000L, "scaleX" to floatArrayOf(1.0f, 1.1f, 1.0f), "scaleY" to floatArrayOf(1.0f, 1.1f, 1.0f))

    @JvmStatic
    fun animateButton(view: View) = pulse(view)

    /** Turns the light rays behind a reward slowly round. */
    @JvmStatic
    fun shine(view: View) = loop(view, 4000L, "rotation" to floatArrayOf(0f, 360f))

    /** Rocks the view from side to side. */
    @JvmStatic
    fun shake(view: View) = loop(view, 1000L, "rotation" to floatArrayOf(0f, -10f, 10f, -10f, 10f, 0f))

    /** Lets the view jump up and down. */
    @JvmStatic
    fun bounce(view: View) = loop(view, 1000L, "translationY" to floatArrayOf(0f, -20f, 0f))

    private fun loop(view: View, duration: Long, vararg properties: Pair<String, FloatArray>) {
        stop(view)
        val set = AnimatorSet()
        set.playTogether(properties.map { (name, values) ->
            ObjectAnimator.ofFloat(view, name, *values).apply {
                this.duration = duration
                repeatCount = ValueAnimator.INFINITE
            }
        })
        set.start()
        animators[view] = set
    }
}

/** ViewUtil.shake on this view. */
fun View.startShakeAnim() = ViewUtil.shake(this)

/** ViewUtil.bounce on this view. */
fun View.startBounceAnimation() = ViewUtil.bounce(this)
