package mainui

import com.jallenia.base.data.bean.EarnGoldBean

/** What the start-up dialog chain and its reward steps update on the main tab. */
interface TaskView {
    fun updateDoubleLeftSeconds(seconds: Int)

    fun updateContinuityNumber(days: Int)

    fun getAppName(): String

    fun updateSignInfo(bean: EarnGoldBean?)

    fun updateEarnGold(bean: EarnGoldBean?)
}
