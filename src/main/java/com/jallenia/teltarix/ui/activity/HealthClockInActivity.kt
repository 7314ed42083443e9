/*
 * Shows a health clock-in screen. initView binds the back button and three text views and wires
 * the back button to ClickHandler with code 0. It then calls loadClockInData, which launches
 * HealthClockInLoadCoroutine on DispatcherHolder.dispatcher and runs it inside the new coroutine's
 * scope.
 */
package com.jallenia.teltarix.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityHealthClockInBinding
import kotlinx.coroutines.launch
import dispatch.DispatcherHolder
import app.teltarix.handlers.ClickHandler
import app.teltarix.handlers.HealthClockInLoadCoroutine

class HealthClockInActivity : BaseActivity<BaseViewModel<*>, ActivityHealthClockInBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var iv_back: ImageView

    lateinit var daysText: TextView

    lateinit var promptText: TextView

    lateinit var clockInDaysText: TextView

    override fun getLayoutId() = R.layout.activity_health_clock_in

    override fun initView() {
        iv_back = findViewById(R.id.iv_back)
        daysText = findViewById(R.id.tv_days)
        promptText = findViewById(R.id.tv_prompt)
        clockInDaysText = findViewById(R.id.tv_clock_in_days)
        iv_back.setOnClickListener(ClickHandler(0, this))
        // Called last, so all lateinit views are assigned before loading starts; reading one
        // earlier would throw UninitializedPropertyAccessException.
        loadClockInData()
    }

    fun loadClockInData() {
        launch(DispatcherHolder.dispatcher) { HealthClockInLoadCoroutine(this@HealthClockInActivity).run(this) }
    }

    override fun initDataObserver() {
    }
}
