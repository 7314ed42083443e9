package com.jallenia.base.data.bean

/**
 * A capsule draw: the new capsule state and the reward.
 */
class LuckyCapsuleRewardsBean {
    var luckSeedInfoVo: LuckyCapsuleInfoBean? = null
    var pointInfoVo: BarrierBean? = null
}
