/*
 * Builds the clock-in rules dialog as a plain Dialog in ADDialogStyle, filled from
 * dialog_clock_rule_app. When ConfigUtil.isHuawei() is true, the rule text is replaced with fixed
 * text. The close button dismisses the fragment and ignores repeat taps within 2000 ms. Once the
 * dialog shows, its window is stretched to fill the screen.
 */
package com.jallenia.teltarix.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.setDebouncedClick
import com.csch.moneywalk.R
import config.ConfigUtil

/**
 * The clock-in rules (dialog_clock_rule_app), as ClockRuleDialogLambda builds them.
 */
class ClockRuleDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dia = Dialog(requireActivity(), R.style.ADDialogStyle)
        // Inflating with a null parent drops the root's XML layout params, so the size is set on
        // the window instead.
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_clock_rule_app, null)
        // On Huawei the layout's rule text is replaced with this fixed text.
        if (ConfigUtil.isHuawei()) {
            view.findViewById<TextView>(R.id.tv_clock_in_rule)?.text =
                "打卡规则：\n\n1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。\n\n\n2、每天打卡时间为：\n早起打卡：06:00-09:00\n\n早睡打卡：20:00-23:00\n\n\n3、每天补卡时间为：\n\n早起补卡：09:00-20:00\n\n早睡补卡：23:00-次日06:00\n"
        }
        // Safe call: if the layout has no tv_button, no close button is wired, and the dialog can
        // still be left with back.
        view.findViewById<TextView>(R.id.tv_button)?.setDebouncedClick(2000L) {
            dismiss()
        }
        dia.setContentView(view)
        // The window is resized each time the dialog is shown, to full width and height.
        dia.setOnShowListener {
            dia.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back cancels the dialog, but touches outside it do not.
        isCancelable = true
        dia.setCanceledOnTouchOutside(false)
        return dia
    }
}
