package com.jallenia.base.data.net

/**
 * Outcome of a request run through execute: Success with the data, or Failure with the server's
 * message. Error is the failure that carries an exception.
 */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()

    open class Failure(val errorMsg: String, val code: Int = -1) : Result<Nothing>()

    class Error(val exception: Throwable) : Failure(exception.message ?: "")
}
