package com.jallenia.teltarix.net

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result

/**
 * The app's name for com.jallenia.base.data.net.execute.
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> =
    com.jallenia.base.data.net.execute(block)
