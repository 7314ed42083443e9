package chainrunner

import chaintask.TaskChainItem

/**
 * Runs the start-up dialog chain's steps one after the other: the caller starts the first
 * enabled one and sets it as [current]; each step calls [next] when it is done, which starts the
 * following enabled step, or runs [onComplete] after the last.
 */
class TaskChain(private val items: List<TaskChainItem>, private val onComplete: () -> Unit) {
    var current: TaskChainItem? = null

    fun next() {
        val from = current?.let { items.indexOf(it) + 1 } ?: 0
        val following = items.drop(from).firstOrNull { it.isEnabled() }
        current = following
        if (following == null) {
            onComplete()
        } else {
            following.start(this)
        }
    }
}
