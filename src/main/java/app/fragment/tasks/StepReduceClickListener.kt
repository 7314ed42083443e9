/*
 * Minus button for the step target, mirroring the plus branch of ClockinStepOrIdiomListener. While
 * the count is above minTarget, it subtracts targetStep and restores the plus icon when leaving
 * the maximum. At or below minTarget, it grays reduceView and shows "已达最低". For example, with
 * maxTarget 10000 and targetStep 1000, 10000 becomes 9000 and the plus icon turns active.
 */
package app.fragment.tasks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastUtil
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

internal class StepReduceClickListener(
    private val stepCount: Ref.IntRef,
    private val fragment: StepClockinFragment,
    private val plusView: ImageView?,
    private val stepText: TextView?,
    private val reduceView: ImageView
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (stepCount.element > fragment.minTarget) {
            if (stepCount.element >= fragment.maxTarget) {
                plusView?.setImageResource(R.drawable.ic_step_clockin_plus)
            }
            stepCount.element = (stepCount.element - fragment.targetStep)
            stepText?.text = stepCount.element.toString() + "步"
            if (stepCount.element <= fragment.minTarget) {
                reduceView.setImageResource(R.drawable.ic_step_clockin_reduce_gray)
                ToastUtil.show("已达最低")
            }
        }
    }
}
