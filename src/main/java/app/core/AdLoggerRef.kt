/*
 * Sends each message at info level under one fixed ad-callback tag.
 */
package app.core

/**
 * 回调默认实现使用的日志入口。
 */
object AdLoggerRef {
    fun log(message: String) {
        AdLogger.logInfo("CJAdSdk.AdCallback", message)
    }
}
