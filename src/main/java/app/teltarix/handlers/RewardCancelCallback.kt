package app.teltarix.handlers

import kotlin.jvm.internal.Lambda

/**
 * Kind 4: a reward video's cancel callback that runs the captured callback (the scratch card
 * reloads when no extra card is granted).
 */
class RewardCancelCallback(val kind: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = (target as () -> Any?).invoke()
}
