/*
 * Run as a Runnable: kind 0 invokes arg as a () -> Unit, and other kinds do nothing.
 */
package ad.loader

/**
 * 在 UI 线程上执行的任务；kind 为 0 时调用传入的回调。
 */
class TaskRunnable(private val kind: Int, private val arg: Any) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (arg as () -> Unit).invoke()
            else -> {}
        }
    }
}
