/*
 * Animator listener for the capsule Lottie animation. When the animation ends, it pushes
 * luckSeedInfoVo into the fragment's infoLiveData, re-enables the start button and shows the
 * reward dialog with pointInfoVo.
 */
package com.jallenia.teltarix.ui.fragment

import android.animation.Animator
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.google.gson.Gson

class LuckyCapsuleAnimListener ( private val fragment: LuckyCapsuleFragment, private val rewards: LuckyCapsuleRewardsBean?, private val animationView: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.infoLiveData.value = rewards?.luckSeedInfoVo
        fragment.startButton?.isEnabled = true
        Log.e("dev",Gson().toJson(rewards?.pointInfoVo))
        fragment.showRewardDialog(rewards?.pointInfoVo, fragment.info, isOk = false)
        // Every listener is detached from the view, so later plays of the animation do not open
        // the dialog again.
        animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
