package app.presenter.coroutines

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * 查询成语额外奖励状态
 */
class IdiomRewardDetailCoroutine : suspend () -> Result<*> {
    /**
     * This sends an empty parameter map. The result type is Result<*>, so callers must check it
     * before reading data.
     */
    override suspend fun invoke(): Result<*> {
        return execute { getApi().idiomExtraRewardStatus(HashMap()) }
    }
}
