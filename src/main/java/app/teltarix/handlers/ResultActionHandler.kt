/*
 * Runs one of five no-argument actions chosen by kind. Kind 0 hands back its target unchanged as a
 * WithdrawLogBean. The others act on a fragment or an arbitrary function and return Unit.
 */
package app.teltarix.handlers

import android.content.Intent
import android.os.Build
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * No-argument callbacks selected by [kind]. Kind 0 returns the captured withdraw record; the
 * others run an action and return [Unit].
 */
internal class ResultActionHandler(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return target as WithdrawLogBean
            1 -> {
                val fragment = target as LuckFragment
                fragment.isLoaded = false
            }
            2 -> {
                val fragment = target as MainFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, ClockInActivity::class.java))
            }
            3 ->
                run {
                    val fragment = target as InvisibleFragment
                    // On API 26 and up, the install-permission check does not change the outcome,
                    // because both branches finish the task. Below 26 there is no check.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
                            val task = fragment.task
                            task.finish()
                        } else {
                            // Not granted: the task still finishes, so the chain goes on.
                            fragment.task.finish()
                        }
                    } else {
                        val task = fragment.task
                        task.finish()
                    }
                }
            else -> (target as Function0<*>).invoke()
        }
        return Unit
    }
}
