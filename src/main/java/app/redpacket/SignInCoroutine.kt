package app.redpacket

import com.jallenia.base.data.net.execute

/** Request started when signing in on the task chain page. */
object SignInCoroutine {

    /**
     * Wraps the earn gold info call in execute and sends no sign-in parameters of its own.
     */
    suspend operator fun invoke() = execute { EarnGoldInfoCoroutine() }
}
