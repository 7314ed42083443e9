/*
 * Retry callback with the same body: it calls the ShakeFragment's watchVideoAddLeftTime.
 */
package com.jallenia.teltarix.ui.fragment

class ShakeAddLeftTimeRetryAction(private val fragment: ShakeFragment) : () -> Any {
    override operator fun invoke(): Any {
        fragment.watchVideoAddLeftTime()
        return Unit
    }
}
