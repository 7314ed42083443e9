/*
 * Sends the double sign-in reward API call with the caller's parameter map.
 */
package app.redpacket

import com.jallenia.base.data.net.getApi
import java.util.HashMap

internal class ReceiveDoubleSignCall(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = getApi().receiveDoubleSignPoint(
        map
    )
}
