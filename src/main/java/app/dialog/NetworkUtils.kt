/*
 * Reports whether the device has an active connected network, fetching the ConnectivityManager
 * from the context in AppContextHolder only on first use.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import app.dialog.AppContextHolder as AppHolder

// 网络工具类：单例，提供网络连通性检查
object NetworkUtils {
    // 延迟获取系统 ConnectivityManager
    private val connectivityManager by lazy(ConnectivityManagerProvider.instance)

    /**
     * Serves as the lazy initializer, so AppContextHolder.context must be set before the first
     * check.
     */
    private class ConnectivityManagerProvider : () -> ConnectivityManager {
        companion object {
            val instance = ConnectivityManagerProvider()
        }

        override fun invoke(): ConnectivityManager =
            AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * 检查当前是否已连接网络（WiFi / 移动数据 / 以太网等）
     * @return true=已联网
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isNetworkConnected(): Boolean {
        val activeInfo = connectivityManager.activeNetworkInfo
        // With no active network the info is null, which yields false.
        return activeInfo != null && activeInfo.isConnected
    }
}
