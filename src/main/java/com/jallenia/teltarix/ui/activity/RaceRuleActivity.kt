/*
 * Shows a rules screen whose content comes from its layout; the back button closing the screen is
 * its only behavior.
 */
package com.jallenia.teltarix.ui.activity

import android.widget.ImageView
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityRaceRuleBinding

//竞赛规则
class RaceRuleActivity : BaseActivity<BaseViewModel<*>, ActivityRaceRuleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_race_rule
    }

    override fun initView() {
        // Unlike the back buttons on the other screens, this one is not debounced.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
