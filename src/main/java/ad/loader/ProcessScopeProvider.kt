/*
 * Supplies ProcessLifecycleOwner's lifecycleScope; AdLoaders passes this object to lazy, so it is
 * called at most once.
 */
package ad.loader

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 提供进程级生命周期的协程 scope，由 [AdLoaders] 延迟创建并缓存。
 */
object ProcessScopeProvider : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
