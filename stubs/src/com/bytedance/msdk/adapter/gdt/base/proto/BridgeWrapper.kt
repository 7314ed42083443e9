// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): turns a mediation bridge into a callback function.
package com.bytedance.msdk.adapter.gdt.base.proto

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.Bridge
import java.util.function.Function

object BridgeWrapper {
    /** The callback that hands each event array to [bridge]'s applyFunction or call; null when [bridge] is neither. */
    @JvmStatic
    fun covertToFunction(bridge: Any?): Function<SparseArray<Any>, Any?>? = when (bridge) {
        is BaseFunction -> Function { array -> bridge.applyFunction(array.get(-99999987) as? Int ?: 0, array, Any::class.java) }
        is Bridge -> Function { array -> bridge.call(array.get(-99999987) as? Int ?: 0, null, Any::class.java) }
        else -> null
    }
}
