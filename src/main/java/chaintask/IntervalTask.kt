package chaintask

import android.content.Context
import android.os.Handler
import android.os.Looper
import chainrunner.TaskChain

/** A short pause between two dialogs of the start-up chain. */
class IntervalTask(private val context: Context) : TaskChainItem {
    override fun isEnabled() = true

    override fun start(chain: TaskChain) {
        Handler(Looper.getMainLooper()).postDelayed({ chain.next() }, INTERVAL_MS)
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
