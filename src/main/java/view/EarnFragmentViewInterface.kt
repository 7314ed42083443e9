package view

import com.jallenia.base.data.bean.EarnGoldBean

/** The screen the earn-gold presenter hands the loaded sign-in and task data to. */
interface EarnFragmentViewInterface {
    fun onEarnGoldLoaded(earnGold: EarnGoldBean?)
}
