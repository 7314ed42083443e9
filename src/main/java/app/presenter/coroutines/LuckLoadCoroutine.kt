package app.presenter.coroutines

import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Loads the lucky wheel: today's draws and the prizes.
 */
class LuckLoadCoroutine : suspend () -> Result<LuckBean> {
    override suspend fun invoke(): Result<LuckBean> = execute { getApi().getLuckInfo(hashMapOf()) }
}
