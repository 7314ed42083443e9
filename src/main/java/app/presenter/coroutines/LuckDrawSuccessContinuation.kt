package app.presenter.coroutines

import app.util.ToastUtil
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.net.Result

/**
 * The spin's answer: the prize goes to onSuccess (the wheel's animation); a refusal shows its
 * message and onError frees the wheel for another tap.
 */
class LuckDrawSuccessContinuation(
    private val onSuccess: (Any?) -> Unit,
    private val onError: () -> Any?
) : suspend (Result<GetLuckBean>) -> Unit {
    override suspend fun invoke(result: Result<GetLuckBean>) {
        when (result) {
            is Result.Success -> onSuccess(result.data)
            is Result.Failure -> {
                ToastUtil.show(result.errorMsg)
                onError()
            }
        }
    }
}
