package app.teltarix.handlers

import kotlin.jvm.internal.Lambda

/**
 * A reward video's cancel callback that runs the captured callback (the scratch card reloads when
 * no extra card is granted).
 */
class RewardCancelCallback(val callback: () -> Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = callback.invoke()
}
