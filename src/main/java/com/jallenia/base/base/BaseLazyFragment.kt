package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * A fragment that loads its data the first time it is shown (first onResume).
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var lazyLoaded = false

    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoadData()
        }
    }
}
