/*
 * Sends the wheel spin with an empty parameter map; execute wraps the API answer in a Result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * One spin of the lucky wheel.
 */
class LuckDrawCoroutine : suspend () -> Result<GetLuckBean> {
    override suspend fun invoke(): Result<GetLuckBean> = execute { getApi().luckDraw(hashMapOf()) }
}
