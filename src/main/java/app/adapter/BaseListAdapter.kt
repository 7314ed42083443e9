/*
 * Abstract adapter base that keeps header and footer item lists and leaves view holder creation
 * and refreshing to subclasses.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAdapter<T, VH : BaseViewHolder> {

    /**
     * Both lists are created on first access without locking, so they should be used from one
     * thread.
     */
    val headerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }
    val footerItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    abstract fun createViewHolder(): BaseViewHolder

    abstract fun refresh()

}
