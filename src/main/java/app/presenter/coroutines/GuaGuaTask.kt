package app.presenter.coroutines

import app.util.ToastUtil
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.GuaguaActivityPresenter

/**
 * After the reward video: one more scratch card (addGuaGuaNum). The new card state goes to
 * onResult; a refusal shows its message, and a refusal or failure runs onFailure.
 */
class GuaGuaTask(
    private val presenter: GuaguaActivityPresenter,
    private val onResult: (Any?) -> Any?,
    private val onFailure: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = presenter.launch(
        { GuaguaAddNumAction() },
        { result: Result<GuaGuaBean> ->
            when (result) {
                is Result.Success -> onResult(result.data)
                is Result.Failure -> {
                    ToastUtil.show(result.errorMsg)
                    onFailure()
                }
            }
        },
        { GuaguaStartErrorTask()(it); onFailure() }
    )
}
