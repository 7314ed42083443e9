package app.presenter.coroutines

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Loads the scratch card: today's cards left, the wait for the next one and the prize on show.
 */
class GuaGuaInfoRequest : suspend () -> Result<GuaGuaBean> {
    override suspend fun invoke(): Result<GuaGuaBean> = execute { getApi().getGuaGuaInfo(hashMapOf()) }
}
