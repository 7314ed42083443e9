// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the SDK's version.
package com.qq.e.comm.managers.status

object SDKStatus {
    @JvmStatic
    fun getIntegrationSDKVersion(): String = ""
}
