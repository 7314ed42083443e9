/*
 * Serves as the screen the step notification opens: it shows nothing, may launch SplashActivity,
 * then closes.
 */
package com.jallenia.teltarix.receiver

import android.content.Intent
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.App
import com.jallenia.teltarix.databinding.ActivityThirdBinding
import com.jallenia.teltarix.ui.splash.SplashActivity
import com.csch.moneywalk.R

class ThirdActivity : BaseActivity<BaseViewModel<*>, ActivityThirdBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_third

    override fun initView() {
        // The splash starts only when App.showSplash is true; finish runs either way, so this
        // screen never stays on the back stack.
        if (App.showSplash){
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    override fun initDataObserver() {
    }
}
