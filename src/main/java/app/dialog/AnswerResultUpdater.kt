/*
 * Reveals answer-result icons when run: the double-point icon for a successful answer that grants
 * double points, otherwise the success icon, and the complete icon in every case.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

class AnswerResultUpdater(
    private val submitAnswer: SubmitAnswer,
    private val doublePointIcon: TextView,
    private val successIcon: ImageView,
    private val completeIcon: ImageView
) : Runnable {
    override fun run() {
        // Any success value other than 1, such as 0, still shows the success icon; only success 1
        // together with accessDoublePoint 1 shows the double-point icon instead.
        when (submitAnswer.success) {
            1 -> {
                when (submitAnswer.pointInfo.accessDoublePoint) {
                    1 -> {
                        doublePointIcon.visibility = View.VISIBLE
                    }

                    else -> {
                        successIcon.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                successIcon.visibility = View.VISIBLE
            }
        }

        completeIcon.visibility = View.VISIBLE
    }

}
