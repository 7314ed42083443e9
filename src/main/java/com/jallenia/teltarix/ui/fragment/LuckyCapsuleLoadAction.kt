/*
 * Runs the same capsule video-reward request as DismissAndLoadAction but has no dialog to dismiss:
 * invoking it only calls launchRequest with the seeVideoAddCapsule request, result and error
 * lambdas.
 */
package com.jallenia.teltarix.ui.fragment

import app.fragment.tasks.seeVideoAddCapsuleErrorHandler
import com.jallenia.base.data.net.Result
import app.fragment.tasks.seeVideoAddCapsuleRequest
import app.fragment.tasks.seeVideoAddCapsuleResultHandler

class LuckyCapsuleLoadAction(private val fragment: LuckyCapsuleFragment) : () -> Any {
    override operator fun invoke(): Any {
        fragment.launchRequest(
            { seeVideoAddCapsuleRequest() },
            { seeVideoAddCapsuleResultHandler(it as Result<*>, fragment) },
            { seeVideoAddCapsuleErrorHandler(it) })
        return Unit
    }
}
