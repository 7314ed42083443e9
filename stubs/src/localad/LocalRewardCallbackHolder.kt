// Stand-in for the maker's ad SDK holder of the house reward video's callback (SDK internal localad.LocalRewardCallbackHolder).
package localad

import ad.loader.ExtendedAdCallback

/** The callback of the house reward video being played; LocalRewardActivity reports to it. */
object LocalRewardCallbackHolder {
    var callback: ExtendedAdCallback? = null
}
