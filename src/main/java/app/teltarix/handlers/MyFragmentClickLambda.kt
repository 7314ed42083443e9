/*
 * Two click handlers in one type. caseIndex 0 casts target to PhoneLoginActivity and closes it.
 * Any other index treats target as MyFragment and opens AboutActivity. The View argument is only
 * cast, never used.
 */
package app.teltarix.handlers

import android.content.Intent
import android.view.View
import com.jallenia.teltarix.ui.activity.AboutActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import kotlin.jvm.internal.Lambda

/**
 * 按 caseIndex 分发的 View 点击 Lambda
 *   0 → PhoneLoginActivity：关闭页面
 *   其它 → MyFragment：跳转关于页
 */
class MyFragmentClickLambda(
    val caseIndex: Int,
    val target: Any
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        // ── 0: PhoneLoginActivity → finish() ────────────────────────────────
        0 -> {
            p1 as View
            (target as PhoneLoginActivity).finish()
            Unit
        }

        // ── 其它: MyFragment → startActivity(AboutActivity) ─────────────────
        else -> {
            p1 as View
            val fragment = target as MyFragment
            // The Intent is built from fragment.activity, so the fragment should be attached when
            // the click fires.
            fragment.startActivity(Intent(fragment.activity, AboutActivity::class.java))
            Unit
        }
    }
}
