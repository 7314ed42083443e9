/*
 * Runs one deferred action picked by index, casting target to the type that action expects, so a
 * mismatched target throws ClassCastException. Every branch ends by returning Unit, so callers get
 * no value back.
 */
package app.teltarix.handlers

import ad.loader.FloatController
import app.wx.WxHelper
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.permissionx.guolindev.request.InvisibleFragment

class DeferredActionRunner(val index: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // The cast only checks that target is a WithDrawActivity; the login call itself
                // goes through a new WxHelper with the argument "withdraw".
                target as WithDrawActivity
                WxHelper().login("withdraw")
            }
            1 -> (target as RaceFragment).loadRaceData()
            // The follow-up request is queued only when checkForGC() returns true.
            2 -> (target as InvisibleFragment).let { invisibleFragment ->
                if (invisibleFragment.checkForGC()) {
                    invisibleFragment.postForResult(BranchedAction1(4, invisibleFragment))
                }
            }
            else -> (target as FloatController).abort()
        }
        return Unit
    }
}
