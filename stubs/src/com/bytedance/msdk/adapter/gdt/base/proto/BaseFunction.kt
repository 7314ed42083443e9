// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): the adapter's function base.
package com.bytedance.msdk.adapter.gdt.base.proto

import android.util.SparseArray

abstract class BaseFunction {
    abstract fun <T> applyFunction(id: Int, valueSet: SparseArray<Any>?, valueType: Class<T>?): T?
}
