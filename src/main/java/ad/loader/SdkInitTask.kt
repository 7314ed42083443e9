/*
 * Runs SDK start-up from a JSON string taken from the OAID fetch, or from the server config fetch
 * when that is null or empty. Only a non-empty string leads on: it applies the server list, starts
 * ConfigUpdater, launches its task and sends the launch conversion event. When both fetches give
 * nothing, run does nothing.
 */
package ad.loader

import android.content.Context
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import config.AdConfig
import convert.BdConvertLauncher
import kotlinx.coroutines.launch
import repository.ConfigUpdater
import app.core.AdLogger

/**
 * SDK 初始化 Task：OAID → Config → 更新 → 发送 BDConvert Launch 事件
 */
class SdkInitTask {
    suspend fun run(context: Context, config: AdConfig) {
        var json = AdSdk.fetchOaid(context)
        if (json.isNullOrEmpty()) {
            json = AdSdk.fetchConfig(context, config.serverUrl)
        }
        if (!json.isNullOrEmpty()) {
            val serverList: String = json
            // applyServerList and runTask are launched in ConfigUpdater.scope and not awaited, so
            // run continues without them; start is called directly between the two launches.
            ConfigUpdater.scope.launch { ConfigUpdater.applyServerList(serverList) }
            ConfigUpdater.start()
            AdLogger.logInfo(TAG, "开始从服务端更新名单， oaid ${AdLocalCache.oaid}")

            ConfigUpdater.scope.launch {
                ConfigUpdater.runTask()
            }

            AdLogger.logInfo(TAG, "开始发送BDConvertLaunch事件")
            BdConvertLauncher.sendLaunch(context)
            AdLogger.logInfo(TAG, "发送BDConvertLaunch事件完成。")
        }
    }

    companion object {
        private const val TAG = "CJAdSdk.Init"
    }
}
