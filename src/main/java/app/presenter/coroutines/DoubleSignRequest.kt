/*
 * Sends the double-sign reward request, taking the secret it needs from an earlier EarnGoldBean
 * result held by the instance.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * Execute the double-sign secret request.
 */
internal class DoubleSignRequest(
    private val result: Result<EarnGoldBean>
) {
    suspend operator fun invoke(): Result<GetGoldBean> {
        val params = hashMapOf<String, String>()
        // The cast requires the constructor to have received a Success, and a Failure result
        // throws ClassCastException before any request is sent.
        params["doublePointSecret"] = (result as Result.Success<EarnGoldBean>).data.doubleSignedSecret
        return execute {
            api.receiveDoubleSignPoint(params)
        }
    }
}
