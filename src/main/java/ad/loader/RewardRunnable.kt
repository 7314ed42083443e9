/*
 * Runnable that sends a reward status code to either the reward callback or the invalid callback.
 */
package ad.loader

class RewardRunnable(
    private val code: Int,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit
) : Runnable {
    override fun run() {
        // 200 表示发放奖励，其余状态码交给 onInvalid
        if (code == 200) onReward() else onInvalid(code)
    }
}
