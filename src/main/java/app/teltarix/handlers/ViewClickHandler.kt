/*
 * Serves as one click listener class for several screens: kind picks the target type. Kinds 1 to 5
 * hand the clicked view to that class's static handleClick, so one handler can tell which view was
 * tapped. Any unlisted kind ignores the clicked view and calls performClick on the TextView held
 * as target, which runs that TextView's own listener.
 */
package app.teltarix.handlers

import android.view.View
import android.widget.TextView
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.SpeedTestActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity

/**
 * View/TextView 的 OnClickListener 统一实现
 */
class ViewClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 ignores the clicked view and just finishes the activity.
            0 -> { // RaceActivity -> finish
                (target as RaceActivity).finish()
            }
            1 -> { // BMILibActivity
                BMILibActivity.handleClick(target as BMILibActivity, v)
            }
            2 -> { // LoanCountLibActivity
                LoanCountLibActivity.handleClick(target as LoanCountLibActivity, v)
            }
            3 -> { // ClassFragment
                ClassFragment.handleClick(target as ClassFragment, v)
            }
            4 -> { // SpeedTestActivity
                SpeedTestActivity.handleClick(target as SpeedTestActivity, v)
            }
            5 -> { // ImageViewPreviewActivity
                ImageViewPreviewActivity.handleClick(target as ImageViewPreviewActivity, v)
            }
            else -> { // 转发点击到 TextView
                (target as TextView).performClick()
            }
        }
    }
}
