package com.ralterix.android.tools.network.model

/**
 * The four meal-time subsidy rows: type 1..4, status 0 make-up, 1 claimed, 2 claimable, 3 waiting.
 */
class LunchBeans : ArrayList<LunchBeans.LunchBean>() {
    class LunchBean {
        var type: Int = 0
        var point: Int = 0
        var status: Int = 0
    }
}
