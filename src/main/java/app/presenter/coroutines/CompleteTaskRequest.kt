/*
 * Wraps a task-completion call as a suspend function object, so a caller can run it later and get
 * a GetGoldBean result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class CompleteTaskRequest(
    private val path: String,
    private val params: HashMap<String, String>
) : suspend () -> Result<com.jallenia.base.data.bean.GetGoldBean> {
    /**
     * Each invocation issues a new completeTask call with the same stored path and params map.
     */
    override suspend fun invoke(): Result<com.jallenia.base.data.bean.GetGoldBean> =
        execute { api.completeTask(path, params) }
}
