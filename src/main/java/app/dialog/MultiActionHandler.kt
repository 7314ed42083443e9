/*
 * Click handler that stores five untyped arguments and casts them by mode when clicked. Mode 0
 * ends a countdown dialog; every other mode value moves the selection between two text views and
 * fills the meaning and source views from a SubmitAnswer. Arguments that do not match the mode
 * fail with ClassCastException only at click time.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer
import java.util.Timer

/**
 * 统一的多操作监听器
 *
 * mode=0: 取消倒计时和Timer，关闭弹窗，调用 DialogHelper.maybeShowAd 后执行回调
 *
 * mode=1: 切换选中的成语，并显示其释义与出处
 */
internal class MultiActionHandler(
    private val first: Any,               // mode0: CountdownTimerTask, mode1: 取消选中的TextView
    private val second: Any,              // mode0: Timer, mode1: 选中的TextView
    private val third: KeyEvent.Callback, // mode0: Dialog, mode1: 释义TextView
    private val fourth: Any,              // mode0: Activity, mode1: SubmitAnswer
    private val fifth: Any,               // mode0: 回调, mode1: 出处TextView
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                (first as CountdownTimerTask).cancel()
                (second as Timer).cancel()
                (third as Dialog).dismiss()
                // Runs after dismissal and before the callback, with the fourth argument taken as
                // the activity.
                DialogHelper.maybeShowAd(fourth as Activity)
                @Suppress("UNCHECKED_CAST")
                (fifth as () -> Unit)()
            }
            else -> { // mode 1
                val tv1 = first as TextView
                val tvDesc = third as TextView
                val answer = fourth as SubmitAnswer
                val tv2 = second as TextView
                tv1.isSelected = false
                tv2.isSelected = true
                // Each answer field is appended after its bold label and the whole string is
                // parsed as HTML.
                tvDesc.text = android.text.Html.fromHtml(
                    "<b><font>释义：</font></b>" + answer.idiomTwoDesc
                )
                (fifth as TextView).text = android.text.Html.fromHtml(
                    "<b><font>出处：</font></b>" + answer.idiomTwoSource
                )
            }
        }
    }
}
