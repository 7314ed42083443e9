/*
 * Shows the user's walking record: distance, time and calories derived from the stored step count,
 * plus a seven-day step chart built from stored daily records. All the work happens once in
 * initView. It first copies the stored records into stepDataList, then matches them against the
 * last seven dates to build the chart values, then loads an ad and wires the back button. The
 * screen registers no data observers.
 */
package com.jallenia.teltarix.ui.activity

import android.view.View
import android.widget.LinearLayout
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.StepDataBean
import com.jallenia.teltarix.databinding.ActivitySportRecordBinding
import com.gyf.immersionbar.ImmersionBar
import app.dialog.AppContextHolder
import app.date.DateFormats
import app.teltarix.handlers.NavClickListener
import java.util.Calendar
import storage.GoldStorage

class SportRecordActivity : BaseActivity<BaseViewModel<*>, ActivitySportRecordBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Stored daily step records, refilled in initView. Inside initView a local list with the same
     * name hides this field, so the matching loop reaches the field through this.
     */
    private val stepDataList = ArrayList<StepDataBean>()

    private var adContent: LinearLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_record
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.rl_top).init()

        adContent = findViewById(R.id.ll_ad_content)

        stepDataList.clear()
        stepDataList.addAll(GoldStorage.getStepRecords(AppContextHolder.getContext()))

        // Distance in metres at 0.6 m per step
        val distance = GoldStorage.getStepCount(AppContextHolder.getContext()) * 0.6
        // Shown in kilometres with two decimals: 10,000 steps give 6000 m, shown as 6.00.
        getDataBinding().tvDistance.setText("%.2f".format(distance / 1000))
        // Duration derived from the distance at 60 m per minute
        val hours =
            distance / 60 / 60
        // For 6000 m, distance / 60 is 100 minutes, so hours is about 1.67 and shows as 01.
        getDataBinding().tvHour.setText(
            if (hours < 10) "0${hours.toInt()}" else "${hours.toInt()}"
        )

        // Minutes wrap at 60, so 100 minutes gives 40.
        val minutes = distance / 60 % 60
        getDataBinding().tvMinute.setText(
            if (minutes < 10) "0${minutes.toInt()}" else "${minutes.toInt()}"
        )

        // 100 minutes at 200 per hour gives 333.3, shown as 333.
        val calories =
            distance / 60 * 200 / 60
        getDataBinding().tvCalorie.setText("${calories.toInt()}")

        val stepDataList = ArrayList<Int>()

        // The last seven days, ending today
        val selectedDateList = ArrayList<String>()
        for (i in -6..ZERO) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, i)
            selectedDateList.add(DateFormats.dateFormat.format(calendar.time))
        }

        selectedDateList.forEach { selectedDateStr ->

            var isFound = false
            // A date with no stored record gets a 0, so that day still has a value on the chart.
            this.stepDataList.forEach { stepDataBean ->
                if (stepDataBean.curDate == selectedDateStr) {
                    stepDataList.add(stepDataBean.steps)
                    isFound = true
                }
            }

            if (!isFound) {
                stepDataList.add(0)
            }
        }

        var maxStep = 0
        var minStep = 0
        stepDataList.forEach { step ->
            if (maxStep < step) {
                maxStep = step
            }

            if (minStep > step) {
                minStep = step
            }
        }

        getDataBinding().lineChart.setData(
            selectedDateList.toTypedArray(),
            stepDataList.toIntArray(),
            maxStep.toString(),
            minStep.toString()
        )

        adContent?.let {
            loadAd(it)
            it.visibility = View.VISIBLE
        }

        getDataBinding().ivBack.setOnClickListener(NavClickListener(this@SportRecordActivity, 0))
    }
}
