/*
 * Given to each AdAutoRelease that AdLoaders creates; invoking it drops that activity's
 * autoReleaseMap entry, so a later load creates a new one.
 */
package ad.loader

import android.app.Activity
import app.core.AdLogger

/**
 * Activity 释放时的回调，从 [AdLoaders.autoReleaseMap] 中移除对应 Activity。
 */
object AutoReleaseHandler : (Activity) -> Unit {
    override fun invoke(host: Activity) {
        AdLogger.d(
            "CJAdSdk.AdAutoRelease",
            "${host.javaClass.name} onRelease called, remove from autoReleaseMap"
        )
        AdLoaders.autoReleaseMap.remove(host)
    }
}
