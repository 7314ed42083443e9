/*
 * Defines the events an ad reports back: only onAdFinished must be implemented, while click, show
 * and show failure default to logging through AdLoggerRef.log. AdCallbackLogs offers the same log
 * lines to implementations that override those defaults.
 */
package ad.loader

import androidx.annotation.RestrictTo
import app.core.AdLoggerRef

/**
 * 广告回调接口，默认实现只输出日志。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {
    // 广告点击
    fun onAdClicked(ad: Ad) {
        AdLoggerRef.log("AdCallback onAdClicked ")
    }

    // 广告结束
    fun onAdFinished(ad: Ad)

    // 广告显示
    fun onAdShow(ad: Ad, adWidth: Int, adHeight: Int) {
        AdLoggerRef.log("AdCallback onAdShow width $adWidth , height $adHeight")
    }

    // 广告展示失败回调
    fun onAdShowFail(code: Int, message: String?) {
        AdLoggerRef.log("AdCallback onAdShowFail code $code, message $message")
    }

    // 各实现共用的回调日志
    object AdCallbackLogs {
        fun logAdShowFail(code: Int, message: String?) = AdLoggerRef.log("AdCallback onAdShowFail code $code, message $message")

        /**
         * Unlike the default onAdClicked, this line also prints the ad's string form.
         */
        fun logAdClicked(ad: Ad) = AdLoggerRef.log("AdCallback onAdClicked $ad")

        fun logAdShow(ad: Ad, adWidth: Int, adHeight: Int) = AdLoggerRef.log("AdCallback onAdShow width $adWidth , height $adHeight")
    }
}
