// Stand-in for the maker's tools library bean (com.ralterix.android.tools.network.model.ShakeInfo): the shake tab's state.
package com.ralterix.android.tools.network.model

/** status 0 can shake, 1 must watch a video for more attempts, 2 done for today. */
class ShakeInfo {
    var status: Int = 0
    var videoStatus: Int = 0
    var count: Int = 0
    var videoCount: Int = 0
}
