// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.DatePicker, JitPack only): a dialog with year/month/day wheels that hands the confirmed date to its listener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

class DatePicker(private val activity: Activity) : Dialog(activity) {
    val wheelLayout = DateWheelLayout(activity)
    val cancelView = Button(activity)
    val okView = Button(activity)
    private var onDatePickedListener: OnDatePickedListener? = null

    init {
        val buttons = LinearLayout(activity)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.gravity = Gravity.END
        cancelView.text = "取消"
        okView.text = "确定"
        buttons.addView(cancelView)
        buttons.addView(okView)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.addView(buttons)
        root.addView(wheelLayout)
        setContentView(root)
        cancelView.setOnClickListener { dismiss() }
        okView.setOnClickListener {
            // The wheels may still be scrolling; the values they show now are the ones handed back.
            onDatePickedListener?.onDatePicked(
                wheelLayout.selectedYear,
                wheelLayout.selectedMonth,
                wheelLayout.selectedDay
            )
            dismiss()
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener?) {
        onDatePickedListener = listener
    }

    override fun show() {
        if (!activity.isFinishing) super.show()
    }
}
