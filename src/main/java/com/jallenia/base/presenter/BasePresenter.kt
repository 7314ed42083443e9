package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.launchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * Base of the presenters: runs requests off the main thread and hands their result back on it.
 */
abstract class BasePresenter<V> : CoroutineScope by MainScope() {

    /**
     * Runs block on the IO dispatcher; its result goes to onSuccess, a thrown exception to
     * onError, both on the main thread.
     */
    fun <T> launch(
        block: suspend () -> Result<T>,
        onSuccess: suspend (Result<T>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ): Job = launchRequest(block, onSuccess, onError)

    /** Shows a claimed reward (the scratch card's): the reward dialog with its optional double. */
    fun receiveReward(
        activity: Activity, doubleSecret: String?, accessDoublePoint: Boolean,
        receivePoint: Int, point: Int, money: Float, doubleGold: Int
    ) = showRewardDialog(activity, doubleSecret, accessDoublePoint, receivePoint, point, money, doubleGold)
}
