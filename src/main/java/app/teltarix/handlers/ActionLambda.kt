/*
 * Runs one of six UI actions on an untyped target, chosen by the constructor's type code: it opens
 * the web view or the sport record screen, triggers a shake, shows a view group, cancels a
 * Retrofit call or dismisses a dialog. The argument to invoke is ignored. If the target is the
 * wrong kind for its code, the cast throws a ClassCastException.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.activity.SportRecordActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.jallenia.teltarix.ui.fragment.ShakeFragment
import retrofit2.Call
import app.config.UrlConfig

// Shared callback; `type` selects the action and the expected kind of `target`.
class ActionLambda(
    private val type: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any code outside 0 to 4 falls to the dialog branch, so an unknown code still needs a
        // Dialog target.
        when (type) {
            0 -> {
                val context = target as SettingActivity
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.webUrl())
                context.startActivity(intent)
            }
            1 -> {
                val fragment = target as MyFragment
                fragment.startActivity(Intent(fragment.activity, SportRecordActivity::class.java))
            }
            2 -> (target as ShakeFragment).shake()
            3 -> (target as ViewGroup).visibility = View.VISIBLE
            4 -> (target as Call<*>).cancel()
            else -> (target as Dialog).dismiss()
        }
    }
}
