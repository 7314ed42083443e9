package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

/**
 * Base of the pages' view models. The type argument names what the page loads.
 */
open class BaseViewModel<T> : ViewModel() {

    /**
     * Runs block off the main thread; its result goes to onSuccess, a thrown exception to
     * onError, both on the main thread.
     */
    fun launch(
        block: suspend () -> Any?,
        onSuccess: (Any?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { block() }
            }.onSuccess(onSuccess).onFailure(onError)
        }
    }
}

/**
 * A page's view model (BaseActivity's and BaseFragment's): the class that the first type argument
 * of the page's class names, BaseViewModel when it names none, kept in the page's own store.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel<*>> ViewModelStoreOwner.pageViewModel(): VM {
    val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(0)
    val vmClass = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> BaseViewModel::class.java
    }
    return ViewModelProvider(this).get(vmClass as Class<VM>)
}
