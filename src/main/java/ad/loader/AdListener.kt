/*
 * FeedAdCallback calls onShown after rendering and onFinished after dismissal.
 */
package ad.loader

/**
 * 广告展示与结束的监听。
 */
interface AdListener {
    fun onShown(ad: Ad)
    fun onFinished(ad: Ad)
}
