/*
 * Loads and shows feed, interstitial, reward and splash ads for an activity. Each load method
 * first gives up through its failure callback when AdSdk is not initialised. It then picks local
 * loader, renderer and callback types when AdConfigCache.isBlack() is true, and the regular ones
 * otherwise. A matching ad in adPool is rendered at once and removed; without one, a loader runs
 * in the shared process scope and either renders its ad or fires the failure callback.
 * preloadInterstitialAd is the only shown code that adds to adPool, which is a plain list read and
 * changed by every loader.
 */
package ad.loader

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import feedad.FeedAd
import feedad.FeedAdLoader
import feedad.FeedAdRenderer
import feedad.LocalFeedAd
import feedad.LocalFeedAdLoader
import feedad.LocalFeedAdRenderer
import app.core.AdLogger
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import app.ads.RewardAdLauncher
import progression.InterstitialAd
import progression.InterstitialAdRenderer
import progression.LocalInterstitialAd
import progression.LocalInterstitialAdLoader
import progression.LocalInterstitialAdRenderer
import progression.PreloadInterstitialAd
import reward.LocalRewardAd
import reward.LocalRewardAdLoader
import reward.RewardAd
import reward.RewardAdLoader
import reward.RewardAdRenderer
import splash.LocalSplashAd
import splash.LocalSplashAdLoader
import splash.LocalSplashAdRenderer
import splash.SplashAd
import splash.SplashAdLoader
import splash.SplashAdRenderer

/**
 * Some utility functions for ad related operations.
 */
object AdLoaders {

    /**
     * Built on first access to scope, with ProcessScopeProvider as the initializer. The scope
     * follows the process lifecycle, so a launched load is not cancelled when the calling activity
     * is destroyed. Its coroutines run on the main dispatcher, so renderers called after a load
     * run on the UI thread.
     */
    private val scopeLazy: Lazy<LifecycleCoroutineScope> =
        lazy(ProcessScopeProvider)

    val scope: LifecycleCoroutineScope
        get() = scopeLazy.value

    // ---- 成员字段 ----

    val adPool: MutableList<Ad> = ArrayList()

    /**
     * Holds one AdAutoRelease per activity, shared through getOrPut by every feed load for that
     * activity in either branch. Keys are weak, so a garbage-collected activity drops out, and
     * AutoReleaseHandler removes an entry when it is invoked.
     */
    val autoReleaseMap = WeakHashMap<Activity, AdAutoRelease>()

    /**
     * 加载 Feed 广告；黑名单模式下加载本地 Feed 广告，否则等容器布局完成后按容器宽度加载。
     */
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShown: (Ad, Int, Int) -> Unit = { _, _, _ -> },
        onAdFinished: () -> Unit = {}
    ) {
        // Failure is reported synchronously through onAdFinished, so a caller waiting for the ad
        // to end is released even when nothing loads.
        if (!AdSdk.isInit()) {
            AdLogger.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        // Checked once per call; the branch decides both the ad type looked up in adPool and the
        // loader used.
        if (AdConfigCache.isBlack()) {
            AdLogger.d("CJAdSdk.AdLoad", "load local feed ad , isVip false, isBlack ${AdConfigCache.isBlack()}")
            val autoReleaseHandler: AdAutoRelease =
                autoReleaseMap.getOrPut(activity) { AdAutoRelease(activity, AutoReleaseHandler) }
            val adLoadJob = LocalFeedAdLoader()
            val adRenderer = LocalFeedAdRenderer(adContainer, activity)
            val baseAdStub = LocalFeedAdCallback(onAdShown, autoReleaseHandler, onAdFinished)
            // findLast takes the newest matching entry. With a pool of [feedA, interstitialB,
            // feedC], feedC is rendered and the pool becomes [feedA, interstitialB].
            val cachedAd = adPool.findLast { it is LocalFeedAd }
            if (cachedAd != null) {
                AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                adRenderer.render(cachedAd as LocalFeedAd, baseAdStub)
                // Removal follows rendering, so each pooled ad is shown once; onAdLoaded fires
                // before render on both the cached and the loaded path.
                adPool.remove(cachedAd)
            } else {
                AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
                // Rendering here happens after this method has returned; any non-Success result
                // ends in onAdFinished without calling onAdLoaded.
                scope.launch {
                    val result = adLoadJob.load(activity)
                    if (result is AdResult.Success) {
                        val ad = result.ad as LocalFeedAd
                        onAdLoaded(ad)
                        adRenderer.render(ad, baseAdStub)
                    } else {
                        onAdFinished()
                    }
                }
            }
        } else {
            // Kept in a lambda because the width is only known once the container has been laid
            // out. Its parameters shadow the outer activity and adContainer with the same values.
            val startFeedAd: (Activity, ViewGroup) -> Unit = startFeedAd@ { activity, adContainer ->
                var width = adContainer.width - adContainer.paddingStart - adContainer.paddingEnd
                if (width <= 0) width = activity.resources.displayMetrics.widthPixels
                AdLogger.d(
                    "CJAdSdk.AdLoad.Feed",
                    "startFeedAd calculated width $width, screenWidth = ${activity.resources.displayMetrics.widthPixels}"
                )
                val autoReleaseHandler: AdAutoRelease =
                    autoReleaseMap.getOrPut(activity) { AdAutoRelease(activity, AutoReleaseHandler) }
                val loadTask = FeedAdLoader(width)
                val renderTask = FeedAdRenderer(adContainer, activity)
                val adCallback = FeedAdCallback(onAdShown, autoReleaseHandler, onAdFinished)
                // A pooled ad is reused whatever width was computed above; only a fresh load
                // receives that width.
                val cachedAd = adPool.findLast { it is FeedAd }
                if (cachedAd != null) {
                    AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                    onAdLoaded(cachedAd)
                    renderTask.render(cachedAd as FeedAd, adCallback)
                    adPool.remove(cachedAd)
                } else {
                    AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
                    scope.launch {
                        val result = loadTask.load(activity)
                        if (result is AdResult.Success) {
                            val ad = result.ad as FeedAd
                            onAdLoaded(ad)
                            renderTask.render(ad, adCallback)
                        } else {
                            onAdFinished()
                        }
                    }
                }
            }

            // Before its first layout the container's width is 0. post queues the start on the UI
            // thread so it usually runs after the pending layout pass, and the screen-width
            // fallback still covers a container that stays unmeasured.
            if (adContainer.isLaidOut) {
                startFeedAd(activity, adContainer)
            } else {
                adContainer.post { startFeedAd(activity, adContainer) }
            }
        }
    }

    /**
     * 加载插屏广告；黑名单模式下加载本地插屏广告。
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdFinished: () -> Unit = {}
    ) {
        // Same guard as the feed loader: onAdFinished runs before this method returns.
        if (!AdSdk.isInit()) {
            AdLogger.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        // Each path below returns right after rendering or launching, so only one path runs per
        // call.
        if (AdConfigCache.isBlack()) {
            AdLogger.d("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd")
            val adLoadJob = LocalInterstitialAdLoader()
            val adRenderer = LocalInterstitialAdRenderer(activity)
            val baseAdCallback = LocalInterstitialAdCallback(onAdShow, onAdFinished)
            val cachedAd = adPool.findLast { it is LocalInterstitialAd }
            if (cachedAd != null) {
                AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                adRenderer.render(cachedAd as LocalInterstitialAd, baseAdCallback)
                adPool.remove(cachedAd)
                return
            }
            AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
            scope.launch {
                val result = adLoadJob.load(activity)
                if (result is AdResult.Success) {
                    val ad = result.ad as LocalInterstitialAd
                    onAdLoaded(ad)
                    adRenderer.render(ad, baseAdCallback)
                } else {
                    onAdFinished()
                }
            }
            return
        }

        // The same PreloadInterstitialAd class that fills the pool also performs a direct load; a
        // pooled InterstitialAd is preferred over starting it.
        val loadTask = PreloadInterstitialAd()
        val renderTask = InterstitialAdRenderer(activity)
        val adCallback = InterstitialAdCallback(activity, onAdShow, onAdFinished)
        val cachedAd = adPool.findLast { it is InterstitialAd }
        if (cachedAd != null) {
            AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            onAdLoaded(cachedAd)
            renderTask.render(cachedAd as InterstitialAd, adCallback)
            adPool.remove(cachedAd)
            return
        }
        AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
        scope.launch {
            val result = loadTask.load(activity)
            if (result is AdResult.Success) {
                val ad = result.ad as InterstitialAd
                onAdLoaded(ad)
                renderTask.render(ad, adCallback)
            } else {
                onAdFinished()
            }
        }
    }

    /**
     * 预加载插屏广告，成功后放入广告池。
     */
    fun preloadInterstitialAd(activity: Activity) {
        // Fire and forget: the loaded ad goes into adPool whatever its type and waits until a load
        // method whose type check matches it takes it; a failure only logs.
        scope.launch {
            val preloader = PreloadInterstitialAd()
            when (val result = preloader.load(activity)) {
                is AdResult.Success -> {
                    adPool.add(result.ad)
                    AdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd success.")
                }

                else -> {
                    AdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
                }
            }
        }
    }

    /**
     * 加载激励视频广告；黑名单模式下加载本地激励视频广告。
     */
    fun loadRewardAd(
        activity: Activity,
        onShow: (() -> Unit)?,
        onAdShow: () -> Unit = {},
        onInvalid: (Int) -> Unit = {}
    ) {
        // Without the SDK the reward fails with code 0; a failed load passes its code on, and
        // error 200 grants the reward without showing an ad.
        if (!AdSdk.isInit()) {
            AdLogger.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onInvalid(0)
            return
        }

        // This method has no onAdLoaded callback, and onAdShow is only handed to the non-local
        // RewardAdCallback.
        if (AdConfigCache.isBlack()) {
            AdLogger.d("CJAdSdk.AdLoad", "Ad will not load, isVip false, isBlack ${AdConfigCache.isBlack()}")
            val adLoadJob = LocalRewardAdLoader()
            val adRenderer = RewardAdLauncher(activity)
            // A null onShow becomes NoOpAction in the callback.
            val baseAdCallback = LocalRewardAdCallback(onShow ?: NoOpAction, onInvalid)
            val cachedAd = adPool.findLast { it is LocalRewardAd }
            if (cachedAd != null) {
                AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                adRenderer.render(cachedAd as LocalRewardAd, baseAdCallback)
                adPool.remove(cachedAd)
                return
            }
            AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
            scope.launch {
                val result = adLoadJob.load(activity)
                if (result is AdResult.Success) {
                    adRenderer.render(result.ad as LocalRewardAd, baseAdCallback)
                } else {
                    // Every non-Success result is cast to AdResult.Error to read its code. With
                    // code 200 and a null onShow, neither callback is invoked.
                    val code = (result as AdResult.Error).code
                    if (code == 200) onShow?.invoke() else onInvalid(code)
                }
            }
            return
        }

        val loadTask = RewardAdLoader()
        val renderTask = RewardAdRenderer(activity)
        val baseAdCallback = RewardAdCallback(activity, onAdShow, onShow ?: NoOpAction, onInvalid)
        val cachedAd = adPool.findLast { it is RewardAd }
        if (cachedAd != null) {
            AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
            renderTask.render(cachedAd as RewardAd, baseAdCallback)
            adPool.remove(cachedAd)
            return
        }
        AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
        scope.launch {
            val result = loadTask.load(activity)
            if (result is AdResult.Success) {
                renderTask.render(result.ad as RewardAd, baseAdCallback)
            } else {
                val code = (result as AdResult.Error).code
                if (code == 200) onShow?.invoke() else onInvalid(code)
            }
        }
    }

    /**
     * 加载开屏广告；黑名单模式下加载本地开屏广告。
     */
    fun loadSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        showSkipWithProgress: Boolean,
        onLoaded: (Ad) -> Unit,
        onAdShow: () -> Unit,
        onAdFinished: () -> Unit
    ) {
        if (!AdSdk.isInit()) {
            AdLogger.d("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        if (AdConfigCache.isBlack()) {
            AdLogger.d("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd")
            val adLoadJob = LocalSplashAdLoader()
            val adRenderer = LocalSplashAdRenderer(activity, adContainer)
            val baseAdCallback = LocalSplashAdCallback(activity, onAdShow, onAdFinished)
            val cachedAd = adPool.findLast { it is LocalSplashAd }
            if (cachedAd != null) {
                AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onLoaded(cachedAd)
                adRenderer.render(cachedAd as LocalSplashAd, baseAdCallback)
                adPool.remove(cachedAd)
            } else {
                AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = adLoadJob.load(activity)
                    if (result is AdResult.Success) {
                        val ad = result.ad as LocalSplashAd
                        onLoaded(ad)
                        adRenderer.render(ad, baseAdCallback)
                    } else {
                        onAdFinished()
                    }
                }
            }
        } else {
            // showSkipWithProgress reaches only the loader, so it affects a fresh load and not a
            // pooled SplashAd.
            val loadTask = SplashAdLoader(showSkipWithProgress, adContainer)
            val renderTask = SplashAdRenderer(adContainer)
            // AdCallbackImpl delivers onAdShow and onAdFinished on the UI thread and turns a show
            // failure into onAdFinished.
            val baseAdCallback = AdCallbackImpl(activity, onAdShow, onAdFinished)
            val cachedAd = adPool.findLast { it is SplashAd }
            if (cachedAd != null) {
                AdLogger.d("CJAdSdk.AdLoad", "load ad success from adPool. ")
                onLoaded(cachedAd)
                renderTask.render(cachedAd as SplashAd, baseAdCallback)
                adPool.remove(cachedAd)
            } else {
                AdLogger.d("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    val result = loadTask.load(activity)
                    if (result is AdResult.Success) {
                        val ad = result.ad as SplashAd
                        onLoaded(ad)
                        renderTask.render(ad, baseAdCallback)
                    } else {
                        onAdFinished()
                    }
                }
            }
        }
    }

    /**
     * 在 UI 线程上处理传入的消息。
     */
    fun runOnUiThreadWithMessage(activity: Activity, str: String?) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it
        // otherwise; str is passed on as is, including null.
        activity.runOnUiThread { AdToast.show(activity, str) }
    }
}
