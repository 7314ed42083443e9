// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): mediation constants.
package com.bytedance.sdk.openadsdk.mediation

object MediationConstant {
    enum class AdIsReadyStatus { AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED }

    enum class BiddingLossReason { LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER }
}
