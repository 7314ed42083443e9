/*
 * Wraps the default MMKV instance, created lazily on first use, with put and get that pick the
 * encoder or decoder by the runtime type of the value.
 */
package app.dialog

import com.tencent.mmkv.MMKV

// 基于 MMKV 的键值存储帮助类（单例），统一管理本地偏好读写
object SpHelper {
    // 延迟初始化 MMKV 实例
    val mmkvLazy by lazy(MmkvFactory.instance)

    private class MmkvFactory : () -> MMKV {
        companion object {
            val instance = MmkvFactory()
        }

        override fun invoke(): MMKV = MMKV.defaultMMKV()
    }

    // 暴露 MMKV 实例供业务直接使用
    fun mmkv() = mmkvLazy

    // 按类型写入键值对（不支持的类型直接忽略）
    fun put(key: String, value: Any?) {
        // Only String, Int, Boolean and Long are stored; null or any other type writes nothing.
        when (value) {
            is String -> mmkv().encode(key, value)
            is Int -> mmkv().encode(key, value)
            is Boolean -> mmkv().encode(key, value)
            is Long -> mmkv().encode(key, value)
        }
    }

    // 按类型读取键值对（根据传入 value 的类型决定返回类型）
    fun get(key: String, value: Any?): Any? {
        // The default's type picks the decoder, so get(key, 0) returns an Int, get(key, false) a
        // Boolean, and get(key, null) always returns null.
        return when (value) {
            is String -> mmkv().decodeString(key, value)
            is Int -> mmkv().decodeInt(key, value)
            is Boolean -> mmkv().decodeBool(key, value)
            is Long -> mmkv().decodeLong(key, value)
            else -> null
        }
    }

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)
}
