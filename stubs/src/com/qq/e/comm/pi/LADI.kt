// Stand-in for Tencent GDT (com.qq.e.union:union, not served): a loaded ad's data.
package com.qq.e.comm.pi

interface LADI : IBidding {
    fun isValid(): Boolean

    fun getExtraInfo(): Map<String, Any?>?
}
