// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the reward listener.
package com.qq.e.comm.listeners

interface ADRewardListener {
    fun onReward(map: MutableMap<String, Any?>?)
}
