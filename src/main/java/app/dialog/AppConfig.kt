/*
 * Exposes app-wide settings read once, when the object is first touched, from Koin properties and
 * the Koin-held ChannelInfo, plus device details and ad slot ids. Each property read falls back to
 * its given default when the key is missing, so most strings default to empty and the show flags
 * default to "1", except one-key login which defaults to "0". Koin must be started before first
 * access, since every initializer goes through getKoin().
 */
package app.dialog

import android.os.Build
import app.channel.ChannelInfo
import com.ralterix.android.ad.core.AdSdk
import java.util.UUID
import org.koin.core.component.KoinComponent

// 从 Koin 属性读取的应用配置
object AppConfig : KoinComponent {
    // 服务端域名
    val host: String = getKoin().getProperty("host", "")

    // 请求通用 Key
    val requestKey: String = getKoin().getProperty("requestKey", "")

    /**
     * Generated once per process when the object initializes, so a new value appears on every cold
     * start; nothing here stores it.
     */
    val deviceId = UUID.randomUUID().toString()
    val deviceModel = Build.MODEL
    // 项目 ID
    val projectId: String = getKoin().getProperty("projectId", "")

    // 端标识
    val appClient: String = getKoin().getProperty("appClient", "")

    // 隐私政策页面链接
    val policyUrl: String = getKoin().getProperty("policyUrl", "")

    // 服务协议页面链接
    val serviceUrl: String = getKoin().getProperty("serviceUrl", "")

    // 会员协议页面链接
    val memberUrl: String = getKoin().getProperty("memberUrl", "")

    // 自动续费说明页面链接
    val autoRenewalUrl: String = getKoin().getProperty("autoRenewalUrl", "")

    // 高德地图 Key
    val gdMapKey: String = getKoin().getProperty("gdMapKey", "")

    // 一键登录密钥
    val oneKeyLoginSecret: String = getKoin().getProperty("oneKeyLoginSecret", "")

    // 微信开放平台 AppID
    val wxAppId: String = getKoin().getProperty("wxAppId", "")

    // 分享落地页链接
    val shareUrl: String = getKoin().getProperty("shareUrl", "")

    // 客服 QQ 号
    val serviceQq: String = getKoin().getProperty("serviceQq", "")

    // 显示手机号登录入口（"1"/"0"）
    val showPhoneLogin: String = getKoin().getProperty("showPhoneLogin", "1")

    // 显示微信登录入口（"1"/"0"）
    val showWxLogin: String = getKoin().getProperty("showWxLogin", "1")

    // 显示一键登录入口（"1"/"0"，默认关闭）
    val showOneKeyLogin: String = getKoin().getProperty("showOneKeyLogin", "0")

    // 显示微信支付入口（"1"/"0"）
    val showWxPay: String = getKoin().getProperty("showWxPay", "1")

    // 显示支付宝支付入口（"1"/"0"）
    val showAliPay: String = getKoin().getProperty("showAliPay", "1")

    // 渠道号
    val channel = getKoin().get<ChannelInfo>().channel

    /**
     * Comes from the same ChannelInfo instance lookup as channel.
     */
    val version = getKoin().get<ChannelInfo>().version

    /**
     * Mutable, starting empty, unlike every other field here, which is fixed at first access.
     */
    var sessionTag = ""

    /**
     * Copied once at initialization, so a later reassignment of AdSdk.channel does not show up
     * here.
     */
    val adChannel = AdSdk.channel

    val appId: String = getKoin().getProperty("appId", "")

    val fullAd: String = getKoin().getProperty("fullAd", "")

    val interstitialAd: String = getKoin().getProperty("interstitialAd", "")

    val splashAd: String = getKoin().getProperty("splashAd", "")

    val feedAd: String = getKoin().getProperty("feedAd", "")

    //激励视频广告位置Id
    val rewardAd: String = getKoin().getProperty("rewardAd", "")

    // 友盟 App Key
    val umengKey: String = getKoin().getProperty("umengKey", "")
}
