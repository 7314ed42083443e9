/*
 * Runnable that sets tv2 to a greeting built from the app_name resource and the business ID; the
 * ref is read when run executes, so an empty ID shows as （）.
 */
package app.dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csch.moneywalk.R
import kotlin.jvm.internal.Ref

/**
 * 业务ID拼接应用名称显示
 */
class AppNameTextUpdater(
    private val tv2: TextView,
    activity: FragmentActivity,
    private val businessIdRef: Ref.ObjectRef<String>
) : Runnable {
    private val activity: Activity = activity

    override fun run() {
        tv2.text = "感谢您选择使用" + activity.getString(R.string.app_name) + "!（" + businessIdRef.element + "）"
    }
}
