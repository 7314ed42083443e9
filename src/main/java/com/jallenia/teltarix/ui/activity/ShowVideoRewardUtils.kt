package com.jallenia.teltarix.ui.activity

import com.jallenia.base.base.BaseActivity

/**
 * Plays a reward video over the given screen; onReward runs once the reward is granted.
 */
object ShowVideoRewardUtils {

    fun show(activity: BaseActivity<*, *>, onReward: () -> Unit) {
        activity.showRewardVideo(null) { onReward() }
    }
}
