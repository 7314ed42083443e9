package app.redpacket

import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.net.execute

internal class ReceiveDoubleSignCoroutine(
    private val fragment: BaseTaskChainFragment<*,*>
) {
    suspend operator fun invoke(): Any {
        val map = HashMap<String, String>()

        // Requires earnGoldBean set; sends its secret as doublePointSecret.
        map["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute { ReceiveDoubleSignCall(map)() }
    }
}
