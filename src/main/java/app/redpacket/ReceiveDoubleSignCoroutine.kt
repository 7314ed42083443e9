/*
 * Requests the double sign-in reward by sending the doubleSignedSecret of fragment.earnGoldBean,
 * which must already be set, through execute and returning its Result.
 */
package app.redpacket

import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.net.execute

internal class ReceiveDoubleSignCoroutine(
    private val fragment: BaseTaskChainFragment<*,*>
) {
    suspend operator fun invoke(): com.jallenia.base.data.net.Result<com.jallenia.base.data.bean.GetGoldBean> {
        val map = HashMap<String, String>()

        map["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute { ReceiveDoubleSignCall(map)() }
    }
}
