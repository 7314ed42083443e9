package com.jallenia.teltarix.ui.activity

import android.app.Activity
import android.content.Intent

/**
 * The clock-in claim screen of the package that opens it straight from the button (no video and
 * no check of sence first): the same claim as RaceFinishActivity.
 */
class DirectRaceFinishActivity : RaceFinishActivity() {

    companion object {
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, DirectRaceFinishActivity::class.java))
        }
    }
}
