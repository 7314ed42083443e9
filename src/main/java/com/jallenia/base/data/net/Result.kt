package com.jallenia.base.data.net

/**
 * Outcome of a request run through execute.
 */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()

    class Failure(val errorMsg: String, val code: Int = -1) : Result<Nothing>()

    class Error(val exception: Throwable) : Result<Nothing>()
}
