package app.presenter.coroutines

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class CompleteTaskRequest(
    private val taskId: String,
    private val params: HashMap<String, String>
) {
    /**
     * Returns the raw Result; the caller decides what success or failure means.
     */
    suspend operator fun invoke(): Result<*> = execute { api.completeTask(taskId, params) }
}
