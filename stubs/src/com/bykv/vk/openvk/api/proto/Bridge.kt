// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): the bridge protocol between the mediation SDK and its adapters.
package com.bykv.vk.openvk.api.proto

interface Bridge {
    fun <T> call(id: Int, values: ValueSet?, clazz: Class<T>?): T?

    fun values(): ValueSet?
}
