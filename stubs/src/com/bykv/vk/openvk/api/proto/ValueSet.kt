// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): the bridge protocol's value set.
package com.bykv.vk.openvk.api.proto

interface ValueSet {
    fun <T> objectValue(key: Int, clazz: Class<T>?): T?

    fun intValue(key: Int): Int
}
