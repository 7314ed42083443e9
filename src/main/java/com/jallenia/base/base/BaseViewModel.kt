package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
