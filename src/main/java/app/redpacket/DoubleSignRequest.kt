/*
 * Sends the fragment's double-sign secret to receiveDoubleSignPoint through execute and returns
 * whatever that call yields, untyped as Any?.
 */
package app.redpacket

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class DoubleSignRequest(
    private val fragment: BaseTaskChainFragment<*, *>
) {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        // Throws if the fragment's earnGoldBean is null, before any request is made.
        params["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute {
            getApi().receiveDoubleSignPoint(params)
        }
    }
}
