package app.presenter.coroutines

import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Loads the turntable's state (getLuckInfo, no parameters).
 */
class LuckLoadCoroutine {
    suspend operator fun invoke(): Result<LuckBean> = execute { getApi().getLuckInfo(HashMap()) }
}
