package com.jallenia.teltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.presenter.ClockInActivityPresenter

/**
 * The clock-in claim screen (no layout of its own, translucent over the clock-in card): it claims
 * the current clock-in reward, shows the reward dialog, and closes once the dialog is done, so
 * ClockInActivity's onResume reloads the card.
 */
open class RaceFinishActivity : AppCompatActivity() {

    val presenter = ClockInActivityPresenter()

    companion object {
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, RaceFinishActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.receiveClockInPoint(this) { finish() }
    }
}
