// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener, JitPack only): receives the date the user confirmed.
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnDatePickedListener {
    /** [month] is 1..12. */
    fun onDatePicked(year: Int, month: Int, day: Int)
}
