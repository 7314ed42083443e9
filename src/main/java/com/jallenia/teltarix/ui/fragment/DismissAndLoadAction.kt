package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import app.fragment.tasks.SeeVideoAddCapsuleErrorHandler
import app.fragment.tasks.SeeVideoAddCapsuleRequest
import app.fragment.tasks.SeeVideoAddCapsuleResultHandler

/**
 * Sends the same capsule request as LuckyCapsuleLoadAction, but dismisses the given dialog before
 * starting it.
 */
class DismissAndLoadAction(private val dialog: Dialog, private val fragment: LuckyCapsuleFragment) :
    () -> Any {
    override operator fun invoke(): Any {
        dialog.dismiss()
        fragment.launchRequest(
            SeeVideoAddCapsuleRequest(1, null),
            SeeVideoAddCapsuleResultHandler(fragment, null),
            SeeVideoAddCapsuleErrorHandler(2, null))
        return Unit
    }
}
