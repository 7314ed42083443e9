/*
 * Binds a feed-ad show function to an activity and a container, so the call can be handed over as
 * a Runnable.
 */
package ad.loader

import android.app.Activity
import android.view.ViewGroup

class FeedAdRunnable(
    private val showFeedAd: (Activity, ViewGroup) -> Unit,
    private val activity: Activity,
    private val adContainer: ViewGroup
) : Runnable {
    override fun run() {
        showFeedAd(activity, adContainer)
    }
}
