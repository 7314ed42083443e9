/*
 * Polls AdConfigCache.businessId until it is non-empty or ten empty reads have happened,
 * refreshing the greeting on the UI thread after every read, so with no ID it returns after about
 * ten seconds.
 */
package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 业务ID轮询协程
 * 业务ID为空时最多重试10次，每次间隔1秒，并刷新显示文本
 */
suspend fun pollBusinessId(
    businessIdRef: Ref.ObjectRef<String>,
    activity: FragmentActivity,
    textView: TextView
) {
    var retryCount = 0
    // If the ref already holds a non-empty ID on entry, the loop never runs and the text is not
    // refreshed.
    while (businessIdRef.element == "" && retryCount < 10) {
        businessIdRef.element = AdConfigCache.businessId
        activity.runOnUiThread(AppNameTextUpdater(textView, activity, businessIdRef))
        if (businessIdRef.element == "") {
            retryCount++
            delay(1000L)
        }
    }
}
