// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): reads a typed value out of the bridge protocol's arrays.
package com.bytedance.msdk.adapter.gdt.base.utils

object MediationValueUtil {
    /** [value] when it is a [clazz], else [defaultValue]. */
    @JvmStatic
    fun <T> objectValue(value: Any?, clazz: Class<T>, defaultValue: T?): T? =
        if (value != null && clazz.isInstance(value)) clazz.cast(value) else defaultValue
}
