/*
 * Supplies privacy switches to the ByteDance open ad SDK from AdConfig; phone state access is
 * always refused.
 */
package ad.loader

import com.bytedance.sdk.openadsdk.TTCustomController
import config.AdConfig

/**
 * 穿山甲隐私控制器
 */
class PrivacyController(private val config: AdConfig) : TTCustomController() {
    override fun isCanUsePhoneState() = false
    override fun alist() = config.alistEnabled
    override fun userPrivacyConfig(): Map<String, Any>? {
        // Denied privacy returns null; otherwise only installUninstallListen is sent, set to "0".
        if (config.privacyDenied) return null
        return mapOf("installUninstallListen" to "0")
    }
}
