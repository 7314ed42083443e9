package app.fragment.tasks

import app.view.ViewUtil
import com.jallenia.teltarix.ui.fragment.MainFragment

internal class MainViewHideTask(
    private val type: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        // Type 0 requires target to be a MainFragment. Any other type requires a Function0<Unit>,
        // or the cast throws.
        when (type) {
            0 -> {
                (target as MainFragment).apply {
                    ViewUtil.hide(tv_top_gold3)
                    ViewUtil.hide(iv_top_turntable)
                    ViewUtil.hide(fl_top_3)
                    ViewUtil.hide(fl_top_4)
                    ViewUtil.hide(cl_shake)
                    ViewUtil.hide(lav_double_gold)
                }
            }

            // target is the ad-shown callback
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
