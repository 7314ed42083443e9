/*
 * Suspends on the earn-gold-info API call with an empty parameter map.
 */
package app.redpacket

import com.jallenia.base.data.net.getApi

object EarnGoldInfoCoroutine {

    suspend operator fun invoke() = getApi().getEarnGoldInfo(HashMap<String, String>())
}
