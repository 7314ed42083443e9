/*
 * A Runnable whose action depends on type. Type 0 casts target to MainFragment and hides six of
 * its views through ViewUtil.hide. Any other type casts target to a no-argument function and calls
 * it.
 */
package app.fragment.tasks

import app.view.ViewUtil
import com.jallenia.teltarix.ui.fragment.MainFragment

internal class MainViewHideTask(
    private val type: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as MainFragment).apply {
                    ViewUtil.hide(topGoldText3)
                    ViewUtil.hide(turntableIcon)
                    ViewUtil.hide(topFrame3)
                    ViewUtil.hide(topFrame4)
                    ViewUtil.hide(shakeLayout)
                    ViewUtil.hide(doubleGoldLayout)
                }
            }

            // target is the ad-shown callback
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
