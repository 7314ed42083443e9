// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): the GDT adapter's configuration, which records how long the GDT SDK took to start.
package com.bytedance.msdk.adapter.gdt

open class GdtAdapterConfiguration {
    var initResult = -1
    var initDuration = 0L

    fun notifyInitTime(result: Int, startTime: Long, endTime: Long) {
        initResult = result
        initDuration = endTime - startTime
    }
}
