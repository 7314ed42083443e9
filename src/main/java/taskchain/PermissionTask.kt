package taskchain

import android.content.Context
import app.taskchain.TaskChainStep
import chainrunner.TaskChain
import chaintask.TaskChainItem

/** The start-up chain's step-counting permission request, run by the listener (the main tab). */
class PermissionTask(private val context: Context, private val listener: TaskChainListener) : TaskChainItem {
    override fun isEnabled() = true

    override fun start(chain: TaskChain) = listener.onPermission(Callback(chain))

    class Callback(private val chain: TaskChain) : TaskChainStep {
        override fun next() = chain.next()
    }
}
