/*
 * Runs the sign-in request through execute, which yields a Result.
 */
package app.redpacket

import com.jallenia.base.data.net.execute

//签到请求
internal class DoSignCall {
    suspend operator fun invoke() = execute { DoSignRequest()() }
}
