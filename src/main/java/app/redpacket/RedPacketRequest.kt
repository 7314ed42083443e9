/*
 * The claim sends no parameters; execute turns the API call into a Result for the caller's success
 * or failure branch.
 */
package app.redpacket

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Claims the new user's red packet.
 */
class RedPacketRequest : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> = execute { getApi().receiveRedPacketPoint(hashMapOf()) }
}
