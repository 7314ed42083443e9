/*
 * Callback that dismisses the dialog and has the capsule fragment launch the double-rewards
 * request with the bean's doublePointSecret, using an empty secret when the bean or the secret is
 * null.
 */
package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import com.jallenia.base.data.bean.BarrierBean
import app.fragment.tasks.DoubleCapsuleResultObserver
import app.fragment.tasks.DoubleCapsuleRewardsCoroutine
import app.fragment.tasks.DoubleCapsuleRewardsErrorHandler

class DoublePointAction ( private val dialog: Dialog, private val bean: BarrierBean?, private val fragment: LuckyCapsuleFragment) : () -> Any {
    override operator fun invoke(): Any {
        dialog.dismiss()
        fragment.launchRequest(
            { DoubleCapsuleRewardsCoroutine(bean?.doublePointSecret.orEmpty())() },
            { DoubleCapsuleResultObserver(fragment)(it as com.jallenia.base.data.net.Result<Any?>) },
            DoubleCapsuleRewardsErrorHandler()::run)


        return Unit
    }
}
