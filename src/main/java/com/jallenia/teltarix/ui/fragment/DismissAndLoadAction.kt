/*
 * Callback that dismisses the given dialog, then has the capsule fragment launch the video-reward
 * capsule request with the matching seeVideoAddCapsule result and error handlers.
 */
package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import app.fragment.tasks.seeVideoAddCapsuleErrorHandler
import com.jallenia.base.data.net.Result
import app.fragment.tasks.seeVideoAddCapsuleRequest
import app.fragment.tasks.seeVideoAddCapsuleResultHandler

class DismissAndLoadAction(private val dialog: Dialog, private val fragment: LuckyCapsuleFragment) :
    () -> Any {
    override operator fun invoke(): Any {
        dialog.dismiss()
        fragment.launchRequest(
            { seeVideoAddCapsuleRequest() },
            { seeVideoAddCapsuleResultHandler(it as Result<*>, fragment) },
            { seeVideoAddCapsuleErrorHandler(it) })
        // Unit is returned only to fit the () -> Any type.
        return Unit
    }
}
