/*
 * Two unrelated click actions share one class, and the constructor that built the instance decides
 * which one runs. Each constructor fills its own subset of fields and nulls the rest. invoke then
 * force-unwraps only the fields its mode filled, so calling the wrong mode's path would throw.
 */
package app.fragment.tasks

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastUtil
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.teltarix.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

// Mode 0 raises the step target, mode 1 shows the details of the first idiom option.
class ClockinStepOrIdiomListener : Function1<View, Unit> {
    private val mode: Int
    private val stepCount: Ref.IntRef?
    private val fragment: Any?
    private val textView: TextView?
    private val plusView: TextView?
    private val stepImage: ImageView?
    private val reduceView: ImageView?
    private val option2: TextView?
    private val submitAnswer: SubmitAnswer?


    constructor(
        stepCount: Ref.IntRef,
        fragment: StepClockinFragment,
        stepImage: ImageView?,
        stepText: TextView?,
        plusView: ImageView
    ) {
        // The argument named plusView is stored in reduceView. The plusView field stays null in
        // this mode.
        mode = 0
        this.stepCount = stepCount
        this.fragment = fragment
        textView = stepText
        this.plusView = null
        this.stepImage = stepImage
        reduceView = plusView
        option2 = null
        submitAnswer = null
    }

    constructor(
        textView: TextView?,
        plusView: TextView?,
        descView: TextView?,
        answer: SubmitAnswer?,
        stepText: TextView?
    ) {
        // In this mode, the fragment field holds the description TextView and option2 holds
        // stepText.
        mode = 1
        stepCount = null
        fragment = descView
        this.textView = textView
        this.plusView = plusView
        stepImage = null
        this.reduceView = null
        option2 = stepText
        submitAnswer = answer
    }

    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                // The count grows by targetStep only while it is below maxTarget. For example,
                // with minTarget 3000, targetStep 1000 and maxTarget 10000, a press at 3000 swaps
                // stepImage back to the reduce icon and shows "4000步".
                if (stepCount!!.element < (fragment as StepClockinFragment).maxTarget) {
                    if (stepCount.element <= fragment.minTarget) {
                        stepImage?.setImageResource(R.drawable.ic_step_clockin_reduce)
                    }
                    stepCount.element = (stepCount.element + fragment.targetStep)
                    textView?.text = stepCount.element.toString() + "步"
                    // The sum is not clamped, so any result at or past maxTarget grays the image
                    // held in reduceView and shows the "已达最高" toast.
                    if (stepCount.element >= fragment.maxTarget) {
                        checkNotNull(reduceView).setImageResource(R.drawable.ic_step_clockin_plus_gray)
                        ToastUtil.show("已达最高")
                    }
                }
            }

            else -> {
                // Selects textView and deselects plusView. It then fills the description view with
                // idiomOneDesc and option2 with idiomOneSource, each after a bold HTML label.
                textView!!.isSelected = true
                checkNotNull(plusView)
                    .isSelected = false
                (fragment as TextView).text = Html.fromHtml(
                    "<b><font>释义：</font></b>" + checkNotNull(
                        submitAnswer
                    ).idiomOneDesc
                )
                option2!!.text = Html.fromHtml(
                    "<b><font>出处：</font></b>" + submitAnswer.idiomOneSource
                )
            }
        }
    }
}
