/*
 * A shared (Ad) -> Unit that does nothing with the ad it receives.
 */
package ad.loader

/**
 * 忽略所有广告回调的空实现单例
 */
internal object IgnoreAdCallback : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
    }
}
