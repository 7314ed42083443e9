package app.teltarix.handlers

import app.util.ToastUtil
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.activity.GuaGuaActivity

/**
 * The answer to a scratched card: a prize is shown by [DeferredTask] (kind 0) on the UI thread;
 * a card without a prize only reloads the screen for the next one.
 */
class ScratchRewardCallback(
    private val activity: GuaGuaActivity,
    private val host: GuaGuaActivity
) : suspend (Result<GuaGuaBean>) -> Unit {

    var guaGuaBean: GuaGuaBean? = null

    override suspend fun invoke(result: Result<GuaGuaBean>) {
        when (result) {
            is Result.Success -> {
                guaGuaBean = result.data
                if (result.data.receivePoint > 0) {
                    activity.runOnUiThread(DeferredTask(0, activity, host, this))
                } else {
                    ScratchCompletion(activity).invoke()
                }
            }
            is Result.Failure -> ToastUtil.show(result.errorMsg)
        }
    }
}
