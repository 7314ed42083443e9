package com.jallenia.teltarix.ui.activity

import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityIdiomBinding
import app.teltarix.handlers.ViewClickDispatcher

class IdiomActivity : BaseActivity<BaseViewModel<*>, ActivityIdiomBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_idiom

    /**
     * Inside run, this is the binding, so the activity has to be named as this@IdiomActivity.
     */
    override fun initView() = getBinding().run {
        actionButton.setOnClickListener(ViewClickDispatcher(1, this@IdiomActivity))
    }

    override fun initDataObserver() {
    }
}
