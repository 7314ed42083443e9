/*
 * Implemented by the main tab so its presenter can push gold and earn-gold updates, storm stage
 * and countdown, random-item changes, and requests to open withdrawal or share an image.
 */
package view

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean

/** What the main tab's presenter shows through the main tab. */
interface MainFragmentView {
    fun postEarnGoldEvent(bean: EarnGoldBean?)

    fun updateStormStage(stage: Int)

    fun refreshRandomItems()

    fun onRandomItemUpdated(pos: Int, randomData: RandomDataBean)

    fun startStormCountdown(progress: Int)

    fun updateUserGold(gold: String, currentGold: String, currentMoney: String)

    fun toWithDrawActivity()

    fun shareImage(url: String)

    fun getAppName(): String
}
