package app.presenter.coroutines

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * 查询成语额外奖励状态
 */
class IdiomRewardDetailCoroutine : suspend () -> Result<com.jallenia.base.data.bean.IdiomExtraRewardBean> {
    /**
     * This sends an empty parameter map; callers check the result before reading data.
     */
    override suspend fun invoke(): Result<com.jallenia.base.data.bean.IdiomExtraRewardBean> {

        return execute { getApi().idiomExtraRewardStatus(HashMap()) }
    }
}
