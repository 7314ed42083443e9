// Stand-in for Pangle's privacy controller (com.bytedance.sdk.openadsdk.TTCustomController, com.pangle.cn, not served).
package com.bytedance.sdk.openadsdk

/** What the ad SDK may collect; subclasses refuse or allow each item. */
abstract class TTCustomController {
    open fun isCanUsePhoneState(): Boolean = true

    open fun alist(): Boolean = true

    open fun userPrivacyConfig(): Map<String, Any>? = null
}
