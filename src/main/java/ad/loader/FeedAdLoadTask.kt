/*
 * Loads one feed ad for the activity and, on success, passes it to onLoaded and then renders it
 * with the feed callback. Any load error calls onEmpty instead.
 */
package ad.loader

import android.app.Activity
import feedad.FeedAd
import feedad.FeedAdLoader
import feedad.FeedAdRenderer

/**
 * Feed 广告加载 Task：加载 → 回调 → 渲染
 */
class FeedAdLoadTask(
    private val loader: FeedAdLoader,
    private val activity: Activity,
    private val onLoaded: (FeedAd) -> Unit,
    private val renderer: FeedAdRenderer,
    private val callback: FeedAdCallback,
    private val onEmpty: () -> Unit,
) {
    suspend fun run() {
        when (val result = loader.load(activity)) {
            is AdResult.Success -> {
                val ad = result.ad as FeedAd
                // onLoaded runs before render, so the caller holds the ad before any
                // FeedAdCallback event arrives.
                onLoaded(ad)
                renderer.render(ad, callback)
            }
            is AdResult.Error -> onEmpty()
        }
    }
}
