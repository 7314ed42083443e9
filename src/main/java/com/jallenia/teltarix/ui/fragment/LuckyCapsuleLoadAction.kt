package com.jallenia.teltarix.ui.fragment

import app.fragment.tasks.SeeVideoAddCapsuleErrorHandler
import app.fragment.tasks.SeeVideoAddCapsuleRequest
import app.fragment.tasks.SeeVideoAddCapsuleResultHandler

/**
 * Runs after a video and requests an extra capsule, sending results and failures to the fragment's
 * handlers.
 */
class LuckyCapsuleLoadAction(private val fragment: LuckyCapsuleFragment) : () -> Any {
    override operator fun invoke(): Any {
        fragment.launchRequest(
            SeeVideoAddCapsuleRequest(1, null),
            SeeVideoAddCapsuleResultHandler(fragment, null),
            SeeVideoAddCapsuleErrorHandler(2, null))
        // Returns Unit to satisfy the () -> Any signature.
        return Unit
    }
}
