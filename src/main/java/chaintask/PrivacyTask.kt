package chaintask

import android.content.Context
import chainrunner.TaskChain
import privacy.PrivacyListener
import taskchain.TaskChainListener

/** The start-up chain's privacy dialog, shown by the listener (the main tab). */
class PrivacyTask(private val context: Context, private val listener: TaskChainListener) : TaskChainItem {
    override fun isEnabled() = true

    override fun start(chain: TaskChain) = listener.onPrivacy(Callback(chain))

    class Callback(private val chain: TaskChain) : PrivacyListener {
        override fun next() = chain.next()
    }
}
