/*
 * One click listener shared by five screens: caseIndex picks the branch, and activity is cast to
 * that branch's screen class, so a mismatched pair throws ClassCastException. Branches 0 and 1 act
 * directly on the screen's own views, and the rest hand the click to a static handleClick of the
 * target class.
 */
package app.teltarix.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.teltarix.databinding.ActivityChooseLoginBinding
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.FeedBackActivity
import com.ralterix.android.tools.netlib.PingRoundnessLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import app.util.ToastUtil

/**
 * 按 caseIndex 分发的点击监听器
 *
 *   0 → ChooseLoginActivity：切换隐私协议勾选状态
 *   1 → FeedBackActivity：提交反馈
 *   2 → PingRoundnessLibActivity：点击处理
 *   3 → ScanningInternetLibActivity：点击处理
 *   其它 → TodayGasPriceLibActivity：点击处理
 */
class LoginFeedbackClickListener(val activity: AppCompatActivity, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
            val activity = activity as ChooseLoginActivity
                (activity.binding as ActivityChooseLoginBinding).apply {
                    // binding is cast to ActivityChooseLoginBinding to reach agreementCheck, whose
                    // isSelected flips on every tap.
                    agreementCheck.isSelected = !agreementCheck.isSelected
                } }
            1 -> {
                val activity = activity as FeedBackActivity
                // isEmpty is checked on the raw text, so whitespace-only input counts as filled,
                // shows the thanks toast and closes the screen. Truly empty input only toasts and
                // keeps the screen open.
                if (activity.et.text.toString().isEmpty()) {
                    ToastUtil.show("还没有填写哦")
                } else {
                    ToastUtil.show("感谢您的反馈")
                    activity.finish()
                } }
            2 -> PingRoundnessLibActivity.handleClick(activity as PingRoundnessLibActivity, view)
            3 -> ScanningInternetLibActivity.handleClick(activity as ScanningInternetLibActivity, view)
            else -> TodayGasPriceLibActivity.handleClick(activity as TodayGasPriceLibActivity, view)
        }
    }
}
