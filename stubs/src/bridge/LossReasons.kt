// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): the bidding loss reason codes GDT takes.
package bridge

import com.bytedance.sdk.openadsdk.mediation.MediationConstant

object LossReasons {
    @JvmStatic
    fun toReasonCode(reason: MediationConstant.BiddingLossReason): Int = when (reason) {
        MediationConstant.BiddingLossReason.LOW_PRICE -> 1
        MediationConstant.BiddingLossReason.TIME_OUT -> 2
        MediationConstant.BiddingLossReason.NO_AD -> 3
        MediationConstant.BiddingLossReason.AD_DATA_ERROR -> 4
        else -> 10001
    }
}
