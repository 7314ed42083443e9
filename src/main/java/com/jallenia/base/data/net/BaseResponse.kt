package com.jallenia.base.data.net

/**
 * Every answer of the server: code 200 means success, msg explains a refusal, data is the payload.
 */
class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
