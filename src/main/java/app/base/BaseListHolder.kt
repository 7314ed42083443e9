/*
 * Holds lazily created item and listener lists; subclasses supply a layout resource id and
 * binding.
 */
package app.base

import androidx.annotation.LayoutRes

abstract class BaseListHolder<T> {

    val items = lazy(LazyThreadSafetyMode.NONE) { mutableListOf<T>() }

    val listeners = lazy(LazyThreadSafetyMode.NONE) { mutableListOf<Any?>() }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bind()
}
