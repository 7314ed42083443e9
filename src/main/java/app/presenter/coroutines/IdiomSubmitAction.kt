/*
 * Passed to playRewardVideo by IdiomRewardDialogAction, it reads the double-point secret from the
 * success result. It then has the presenter launch a detail submit with that secret, using
 * IdiomLaunchCoroutine and UnstableNetworkToast as its handlers.
 */
package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter

class IdiomSubmitAction (

    val activity: FragmentActivity,

    val result: Result<SubmitAnswer>,

    val presenter: IdiomFragmentPresenter
) : Function0<Unit> {

    override fun invoke() {
        val doublePointSecret = (result as Result.Success).data.pointInfo.doublePointSecret
        presenter.launch(
            SubmitIdiomDetailCoroutine(doublePointSecret)::run,
            IdiomLaunchCoroutine(activity),
            UnstableNetworkToast()

        )
    }
}
