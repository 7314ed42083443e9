// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the data bound to a native express ad.
package com.qq.e.comm.pi

interface AdData {
    fun getECPM(): Int

    fun getECPMLevel(): String

    fun getAdPatternType(): Int

    fun getTitle(): String

    fun getDesc(): String
}
