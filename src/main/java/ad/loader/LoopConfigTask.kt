/*
 * Loads the ad loop config once through the repository and only logs the outcome, returning
 * nothing to the caller.
 */
package ad.loader

import repository.adLoopRepository
import result.AdLoopResult
import app.core.AdLogger

/**
 * 广告轮询配置加载 Task
 */
class LoopConfigTask {
    suspend fun run() {
        AdLogger.logInfo(TAG, "start to loadAdLoopConfig ")
        // Results other than Success and Error fall through without a log.
        when (val result = adLoopRepository.loadAdLoopConfig()) {
            is AdLoopResult.Success -> AdLogger.logInfo(TAG, "loadAdLoopConfig success")
            is AdLoopResult.Error -> AdLogger.logInfo(TAG, "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}")
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "CJAdSdk.Init"
    }
}
