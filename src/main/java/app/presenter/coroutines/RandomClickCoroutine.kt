package app.presenter.coroutines

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Claims a floating gold bubble of the home page: the bubble's amount goes as "point".
 */
class RandomClickCoroutine(private val amount: String) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> = execute {
        getApi().receiveRandomPoint(hashMapOf("point" to amount))
    }
}
