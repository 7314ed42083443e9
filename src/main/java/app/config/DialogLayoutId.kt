package app.config

import com.csch.moneywalk.R

/**
 * The dialog layouts and pictures of each app package built from this code; screens take the
 * entry whose packageName is theirs (host is the same name).
 */
enum class DialogLayoutId(
    val packageName: String,
    val layoutMain: Int,
    val layoutAlt: Int,
    val layout: Int,
    val selectLayout: Int,
    val redPacketLayout: Int,
    val doubleNoticeDialog: Int,
    val raceDialog: Int,
    val idiomRewardDialog: Int,
    val idiomExtraRewardDialog: Int,
    val luckRuleDialog: Int,
    val goldIcon: Int,
    val huaweiIcon: Int,
    val idiomTitleSuccessImg: Int,
    val idiomTitleFailImg: Int,
    val idiomDoubleButtonImg: Int,
    val idiomNextButtonImg: Int,
) {
    moneywalk(
        "com.csch.moneywalk",
        layoutMain = R.layout.dialog_reward_layout,
        layoutAlt = R.layout.dialog_sign_in,
        layout = R.layout.dialog_privacy_layout,
        selectLayout = R.layout.dialog_watch_video,
        redPacketLayout = R.layout.dialog_red_packet,
        doubleNoticeDialog = R.layout.dialog_double_notice,
        raceDialog = R.layout.dialog_race_join_success,
        idiomRewardDialog = R.layout.dialog_idiom_reward,
        idiomExtraRewardDialog = R.layout.dialog_idiom_extra_reward,
        luckRuleDialog = R.layout.dialog_luck_rule,
        goldIcon = R.drawable.icon_luck_gold,
        huaweiIcon = R.drawable.icon_luck_huawei,
        idiomTitleSuccessImg = R.drawable.img_idiom_title_success,
        idiomTitleFailImg = R.drawable.img_idiom_title_fail,
        idiomDoubleButtonImg = R.drawable.img_idiom_double_button,
        idiomNextButtonImg = R.drawable.img_idiom_next_button,
    );

    val host: String get() = packageName

    companion object {
        /** The double-reward notice layout of the package, 0 when the package has no entry. */
        @JvmStatic
        fun getDoubleNoticeDialog(packageName: String): Int =
            values().firstOrNull { it.packageName == packageName }?.doubleNoticeDialog ?: 0
    }
}
