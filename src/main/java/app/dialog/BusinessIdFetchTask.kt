/*
 * Polls AdConfigCache.businessId once a second while the shared text is empty, and after each read
 * shows the value inside the R.string.hb_xz label on the UI thread.
 */
package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csch.moneywalk.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class BusinessIdFetchTask(
    private val textRef: Ref.ObjectRef<String?>,
    private val activity: FragmentActivity,
    private val view: TextView
) {
    suspend fun run() {
        var count = 0
        // Ends once a read gives a non-empty value, null included, or after ten empty reads, about
        // ten seconds; a non-empty start skips the loop.
        while (textRef.element == "" && count < 10) {
            textRef.element = AdConfigCache.businessId
            activity.runOnUiThread {
                view.setText(activity.getResources().getText(R.string.hb_xz).toString() + "（ID：" + textRef.element + "）")
            }
            if (textRef.element == "") {
                count++
                delay(1000L)
            }
        }
    }
}
