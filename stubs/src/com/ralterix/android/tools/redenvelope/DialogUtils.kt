// Stand-in for the maker's tools library (com.ralterix.android.tools.redenvelope.DialogUtils): the shake tab's rules dialog.
package com.ralterix.android.tools.redenvelope

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

object DialogUtils {
    private const val SHAKE_RULES =
        "1. 每天有固定次数的摇一摇机会，摇动手机或点击按钮即可打开红包领取金币。\n" +
            "2. 次数用完后，可观看视频获得额外次数。\n" +
            "3. 领取的金币计入账户，可在提现页面兑换。\n" +
            "4. 次数每日零点重置。"

    @JvmStatic
    fun showShakeRuleDialog(activity: Activity): Dialog {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("活动规则")
            .setMessage(SHAKE_RULES)
            .setPositiveButton("我知道了") { d, _ -> d.dismiss() }
            .create()
        if (!activity.isFinishing) dialog.show()
        return dialog
    }
}
