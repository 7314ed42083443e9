package com.jallenia.base.data.bean

/**
 * Holder of the reward-table types parsed from JSON in the idiom and lucky wheel pages.
 */
class AppConfig {
    class IdiomExtraRewardParams {
        var rewardPoint: Int = 0
        var successGuessNum: Int = 0
    }

    class TurntableDrawParams {
        var type: Int = 0
        var number: Int = 0
        var weight: Double = 0.0
        var twoWeight: Double = 0.0
    }
}
