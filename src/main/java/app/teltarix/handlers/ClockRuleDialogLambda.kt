/*
 * Builds and shows a clock-in rule dialog each time it is invoked, and ignores the clicked view.
 * The dialog fills the screen and is not cancelled by a touch outside it. Its button dismisses it.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.activity.ClockInActivity
import config.ConfigUtil
import app.dialog.setDebouncedClick

class ClockRuleDialogLambda(
    private val activity: ClockInActivity
) : Function1<View, Unit> {
    override fun invoke(item: View) {
        val dia = Dialog(activity, R.style.ADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_clock_rule_app, null)
        val tvClockInRule: TextView? = view.findViewById(R.id.tv_button)
        val isHuawei = ConfigUtil.isHuawei()
        // When ConfigUtil.isHuawei() is true, the rule text is set in code. Otherwise the text
        // from the layout stays.
        if (isHuawei) {
            val textView = view.findViewById<TextView>(R.id.tv_clock_in_rule)
            textView?.text =
                "打卡规则：\n\n1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。\n\n\n2、每天打卡时间为：\n早起打卡：06:00-09:00\n\n早睡打卡：20:00-23:00\n\n\n3、每天补卡时间为：\n\n早起补卡：09:00-20:00\n\n早睡补卡：23:00-次日06:00\n"
        }

        // The 2000 ms debounce stops quick repeated taps from firing more than once. The ?. call
        // adds no handler when the layout has no tv_button.
        tvClockInRule?.setDebouncedClick(2000L) {
            dia.dismiss()
        }

        dia.setContentView(view)
        // The window is sized when the dialog is shown, after the content view is set. A null
        // window keeps the default size.
        dia.setOnShowListener(com@{
            val win = dia.window ?: return@com
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        dia.setCanceledOnTouchOutside(false)
        // Showing a dialog while its activity is finishing can fail, so show is skipped in that
        // case.
        if (!activity.isFinishing) {
            dia.show()
        }
    }
}
