/*
 * Shows a full-width dialog of close reasons and gives each row its own listener. The suggestion
 * row is handed a lambda that builds a second dialog with a text field. That dialog's close and
 * submit buttons share one CallbackAction around onClose, and a RemainingCountWatcher updates the
 * tip text. A KeyboardVisibilityListener feeds keyboard height into applyBottomMargin, so the tip
 * stays above the keyboard.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.csch.moneywalk.R
import com.ralterix.android.tools.base.DialogCallbackClickListener
import com.ralterix.android.tools.calculation.RuleDismissListener
import com.ralterix.android.tools.netlib.IndexedClickListener
import com.ralterix.android.tools.redenvelope.RewardButtonClickListener
import com.ralterix.android.tools.widget.emoticons.PositionClickListener
import app.teltarix.handlers.ViewClickHandler

object FeedDialogUtil {

    /**
     * tv1's listener runs onClose; the suggestion row's listener runs showSuggestionDialog, which
     * builds a second, bottom-anchored feedback dialog.
     */
    fun showFeedCloseDialog(activity: Activity, onClose: () -> Unit) {
        // Kept as a lambda, so nothing is inflated until it is invoked, and each invocation
        // inflates a fresh view and dialog.
        val showSuggestionDialog = {

            val closeAction = CallbackAction(onClose)
            val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
            val inflate = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_other_suggestion, null)
            val iv_close = inflate.findViewById<View>(R.id.iv_close)
            val tv_submit = inflate.findViewById<View>(R.id.tv_submit)
            val et = inflate.findViewById<EditText>(R.id.et)
            val tv_tip = inflate.findViewById<TextView>(R.id.tv_tip)

            iv_close.setOnClickListener(CloseDialogClickListener(dialog, inflate, closeAction))
            tv_submit.setOnClickListener(DismissCloseClickListener(dialog, inflate, closeAction))
            et.addTextChangedListener(RemainingCountWatcher(tv_tip))

            dialog.setContentView(inflate)
            val window = dialog.window
            if (window != null) {
                // Width matches the screen and height wraps the content; BOTTOM gravity pins the
                // dialog to the lower edge, where the keyboard appears.
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }

            // 获取根view用于监听键盘状态
            inflate.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(
                    tv_tip,
                    inflate
                )
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }

        // Unlike the suggestion dialog, this one is built and shown at once when
        // showFeedCloseDialog is called.
        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        val tv1 = inflate.findViewById<TextView>(R.id.tv1)
        val tv2 = inflate.findViewById<TextView>(R.id.tv2)
        val tv3 = inflate.findViewById<TextView>(R.id.tv3)
        val tv4 = inflate.findViewById<TextView>(R.id.tv4)
        val tv5 = inflate.findViewById<TextView>(R.id.tv5)
        val tv6 = inflate.findViewById<TextView>(R.id.tv6)
        val tv7 = inflate.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = inflate.findViewById<TextView>(R.id.tv_suggestion)

        tv1.setOnClickListener(DialogCallbackClickListener(dialog, onClose))
        // tv2 to tv7 are each wired with tv1 and a number rather than with onClose.
        tv2.setOnClickListener(ViewClickHandler(6, tv1))
        tv3.setOnClickListener(IndexedClickListener(tv1, 2))
        tv4.setOnClickListener(ViewClickHandler(6, tv1))
        tv5.setOnClickListener(RuleDismissListener(tv1, 2))
        tv6.setOnClickListener(PositionClickListener(tv1, 1))
        tv7.setOnClickListener(ViewClickHandler(6, tv1))

        // Receives the lambda itself, not its result, so the suggestion dialog is built at click
        // time.
        tvSuggestion.setOnClickListener(RewardButtonClickListener(dialog, showSuggestionDialog))

        dialog.setContentView(inflate)
        val window = dialog.window
        // dialog.window can be null, and then the size changes are skipped and the style's size
        // applies.
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        // No cancel or dismiss listener is set, so closing by back press or an outside touch runs
        // none of the row actions.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Sets the margin to height while the keyboard shows, for example 800 for an 800 px keyboard,
     * and to 0 otherwise, ignoring height. tipView's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    fun applyBottomMargin(isKeyboardVisible: Boolean, tipView: TextView, height: Int) {
        if (isKeyboardVisible) {
            val params = tipView.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = height // 设置底部边距为键盘高度
            // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
            tipView.layoutParams = params
        } else {
            // 重置底部边距
            val params = tipView.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = 0
            tipView.layoutParams = params
        }
    }

}
