/*
 * Sends the sign-in API call with an empty parameter map.
 */
package app.redpacket

import com.jallenia.base.data.net.getApi

//签到请求
internal class DoSignRequest {
    suspend operator fun invoke() = getApi().doSign(hashMapOf())
}
