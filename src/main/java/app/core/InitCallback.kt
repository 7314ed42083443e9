package app.core

/**
 * 广告 SDK 的延迟初始化回调，由 [AdInitializer] 注册。
 */
object InitCallback
