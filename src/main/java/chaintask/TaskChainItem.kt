package chaintask

import chainrunner.TaskChain

/** One step of the start-up dialog chain. */
interface TaskChainItem {
    fun isEnabled(): Boolean

    fun start(chain: TaskChain)
}
