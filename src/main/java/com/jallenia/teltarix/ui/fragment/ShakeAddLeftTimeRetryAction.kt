package com.jallenia.teltarix.ui.fragment

/**
 * Does exactly what ShakeAddLeftTimeAction does, as a separate callback.
 */
class ShakeAddLeftTimeRetryAction(private val fragment: ShakeFragment) : () -> Any {
    override operator fun invoke(): Any {
        ShakeFragment.Companion.NO_SHAKE_INDEX
        fragment.watchVideoAddLeftTime()
        return Unit
    }
}
