/*
 * Shows a date range that starts and ends on today. Tapping the start date opens a wheel
 * DatePicker whose result goes to DateSelectListener, and typing a day count into etTime sets the
 * end date to baseTimeMillis plus that many days. baseTimeMillis holds the moment the activity
 * object was created.
 */
package com.jallenia.teltarix.ui.activity

import android.text.Editable
import android.text.TextWatcher
import app.dialog.DateFormatUtils
import app.dialog.setDebouncedClick
import app.teltarix.handlers.DateSelectListener
import app.date.DateFormats as DateFormatCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityDataCountBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gyf.immersionbar.ImmersionBar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.csch.moneywalk.R

// activity_data_count.xml
class DataCountActivity : BaseActivity<BaseViewModel<*>, ActivityDataCountBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_data_count
    /**
     * Null until the first tap on the start date.
     */
    var datePicker: DatePicker? = null
    val calendar = Calendar.getInstance()

    /**
     * The same DateEntity instance is handed to setRange on every open.
     */
    val selectedDate = DateEntity.today()
    var baseTimeMillis = System.currentTimeMillis()
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBarView)
            .statusBarDarkFont(true)
            .init()

        // Both labels start on the same formatted today.
        binding.tvCurrentTime.text = DateFormatUtils.ChineseDateFormatter.formatToday()
        binding.tvEndTime.text = DateFormatUtils.ChineseDateFormatter.formatToday()

        binding.ivBack.setDebouncedClick(2000L) {
            finish()
        }

        // The picker is created on first tap and reused after that. It allows dates from
        // 2000-01-01 to 2030-01-01 and starts on the last picked date, today at first.
        binding.tvCurrentTime.setDebouncedClick(2000L) {
            if (datePicker == null){
                datePicker = DatePicker(this)
            }
            datePicker?.wheelLayout?.apply {
                setDateMode(0)
                setDateLabel("年", "月", "日")
                setRange(
                    DateEntity.target(2000, 1, 1),
                    DateEntity.target(2030, 1, 1),
                    selectedDate
                )
                setCurtainEnabled(false)
            }
            // The listener is set again on each open and is given this activity.
            datePicker?.setOnDatePickedListener(DateSelectListener(this))
            datePicker?.show()
        }

        binding.etTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Null or empty text leaves the end date as it is.
                if (p0 != null){
                    if (p0.isNotEmpty()){
                        // The text is read as a whole number of days. Non-digit text or a value
                        // beyond Long leaves the end date as it is.
                        val time = p0.toString().toLongOrNull() ?: return
                        // Example: "3" gives 3 × 86400000 = 259200000 ms, three days after
                        // baseTimeMillis; "-2" parses too and moves the end date two days back.
                        // Day counts above about 106 billion wrap the Long product.
                        val timeMillis = time * 24 * 60 * 60 * 1000
                        // Date formats are cached per thread by pattern
                        val formats = DateFormatCache.formats.get()
                        var format: DateFormat? = formats["公历yyyy年MM月dd日"]
                        if (format == null) {
                            // SimpleDateFormat uses the device's default locale and time zone; the
                            // new instance is stored so later edits on this thread reuse it.
                            format = SimpleDateFormat("公历yyyy年MM月dd日")
                            formats["公历yyyy年MM月dd日"] = format
                        }
                        // The result is baseTimeMillis plus the offset, not the current time plus
                        // the offset.
                        val formatTime = format.format(Date(baseTimeMillis + timeMillis))
                        binding.tvEndTime.text = formatTime
                    }
                }
            }

        })
    }


    override fun initDataObserver() {
    }
}
