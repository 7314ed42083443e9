/*
 * Callback that makes the ShakeFragment run watchVideoAddLeftTime and returns Unit.
 */
package com.jallenia.teltarix.ui.fragment

class ShakeAddLeftTimeAction(private val fragment: ShakeFragment) : () -> Any {
    override operator fun invoke(): Any {
        fragment.watchVideoAddLeftTime()
        return Unit
    }
}
