/*
 * Screen that hosts the carve-prize fragment. The static starter packs the point count and display
 * flags into the intent, and the activity reads the point count back lazily.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import com.csch.moneywalk.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

class CarvePrizeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * This is read on first access, so it needs the activity's intent to be set, and it falls back
     * to 0 when the extra is absent.
     */
    val doublePoint by lazy {
        intent.getIntExtra("startDoublePoint", 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_carve_prize

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // Replacing rather than adding leaves only this fragment in the container.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_care_prize_container,
            CarvePrizeFragment.getInstance()
        ).commit()
    }

    override fun initDataObserver() {

    }

    companion object {
        fun startActivity(
            context: Context,
            showAd: Boolean,
            startDoublePoint: Int,
            darkID: Boolean = false
        ) {
            context.startActivity(Intent(context, CarvePrizeActivity::class.java).apply {
                // This key must match the one read by doublePoint.
                putExtra("startDoublePoint", startDoublePoint)
                putExtra("showAd", showAd)
                putExtra("darkID", darkID)
                this.addFlags(0)
            })
        }
    }

}
