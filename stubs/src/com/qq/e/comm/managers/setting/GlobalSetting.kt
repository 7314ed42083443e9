// Stand-in for Tencent GDT (com.qq.e.union:union, not served): global settings.
package com.qq.e.comm.managers.setting

object GlobalSetting {
    private val extraUserData = HashMap<String, Any?>()

    @JvmStatic
    fun setExtraUserData(data: Map<*, *>) {
        data.forEach { (k, v) -> extraUserData[k.toString()] = v }
    }
}
