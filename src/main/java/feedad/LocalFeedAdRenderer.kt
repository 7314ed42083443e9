/*
 * Renders a feed ad into adContainer. It inflates the ad layout and wires clicks and the close
 * button to the callback. Then, on the process lifecycle scope, it downloads two images in
 * parallel on IO. Once both finish, it attaches the view, shows the bitmaps, binds a template and
 * reports the show. Failures are only logged.
 */
package feedad

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.AdViewHolder
import app.core.AdLogger
import adutil.ViewUtils
import com.csch.moneywalk.R
import com.ralterix.android.ad.core.AdSdk
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalFeedAdRenderer(
    val adContainer: ViewGroup,
    private val activity: Activity,
) : AdRenderer {
    /**
     * Resolved on first render; jobs launched here belong to the process lifecycle, not to
     * activity.
     */
    private val coroutineScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * Returns once the listeners are set, before the images arrive; onAdShow comes later on the
     * main thread.
     */
    override fun render(ad: Ad, callback: AdCallback) {
        // Casts outside the try, so an Ad that is not a FeedAd throws here.
        val feedAd = ad as FeedAd
        //广告数据
        val adData = feedAd.adData

        // Inflated with no parent, so it gets layout params only when added to adContainer.
        val adView = LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val iv1 = adView.findViewById<ImageView>(R.id.iv_1)
        val iv2 = adView.findViewById<ImageView>(R.id.iv_2)
        val frameLayout = adView.findViewById<FrameLayout>(R.id.layout_template)
        val ivClose = adView.findViewById<View>(R.id.iv_close)
        // A tap anywhere on the root reports a click, while iv_close has its own listener and
        // reports finish instead.
        adView.setOnClickListener {
            callback.onAdClicked(feedAd)
        }
        ivClose.setOnClickListener {
            callback.onAdFinished(feedAd)
        }

        coroutineScope.launch(Dispatchers.Main) {
            // supervisorScope keeps a failed download from failing the launch: it reaches the
            // catch through awaitAll and nowhere else.
            supervisorScope {
                // Both loads start at once and run concurrently; neither waits for the other.
                val topImageLoad = async(Dispatchers.IO) {
                    AdSdk.getLocalBitmapLoader().load(activity, adData.topUrl)
                }

                val imageLoad = async(Dispatchers.IO) {
                    AdSdk.getLocalBitmapLoader().load(activity, adData.url)
                }

                try {
                    AdLogger.logInfo("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                    // Results come back in argument order, so index 0 is the top image; if either
                    // load throws, nothing is attached.
                    val bitmaps = awaitAll(topImageLoad, imageLoad)
                    AdLogger.logInfo("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
                    adContainer.visibility = View.VISIBLE
                    // Clearing first leaves only this ad in a reused container, and detaching
                    // adView keeps addView from failing on a view that already has a parent.
                    adContainer.removeAllViews()
                    ViewUtils.removeFromParent(adView)
                    adContainer.addView(adView)
                    // A missing bitmap reaches display as null, and a null URL counts as not GIF.
                    AdSdk.getLocalBitmapLoader().display(bitmaps.getOrNull(0), iv1, adData.topUrl?.contains(".gif") == true)
                    AdSdk.getLocalBitmapLoader().display(bitmaps.getOrNull(1), iv2, adData.url?.contains(".gif") == true)

                    val viewHolder = AdViewHolder()
                    // The template is bound to adData, then placed inside the layout_template
                    // frame of adView.
                    val templateView = viewHolder.inflate(LayoutInflater.from(activity), adData.layoutRes)
                    viewHolder.bindData(activity, adData)
                    frameLayout.addView(templateView)

                    // The show is reported with the container size, 350 ms after the view is attached.
                    adContainer.postDelayed({
                        callback.onAdShow(feedAd, adContainer.width, adContainer.height)
                    }, 350L)
                } catch (e: Exception) {
                    // The callback is not told of the failure, and any view changes made before
                    // the exception stay.
                    AdLogger.logError("CJAdSdk.AdLoad.Feed", e.toString())
                }
            }
        }
    }
}
