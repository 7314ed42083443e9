/*
 * Feedback screen on the activity_feedback layout. initView caches the text box in et and gives
 * the back and submit clicks to listener objects that receive this activity and a numeric code.
 */
package com.jallenia.teltarix.ui.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.teltarix.handlers.ActivityClickListener
import app.teltarix.handlers.LoginFeedbackClickListener
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityFeedbackBinding

//意见反馈
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {

    /**
     * Public so code given this activity can reach it. Reading it before initView assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var et: EditText

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        et = findViewById(R.id.et)
        // The back arrow closes the page; submit checks the text, thanks the user and closes.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ActivityClickListener(1, this))
        // The listener gets this activity, through which it can reach et.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(LoginFeedbackClickListener(this, 1))
    }

    override fun initDataObserver() {
    }
}
