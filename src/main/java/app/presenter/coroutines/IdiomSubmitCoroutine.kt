package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.IdiomFragmentPresenter

/**
 * Claims the idiom tier reward with the given index after the reward video; the reward dialog
 * follows, then callback.
 */
class IdiomSubmitCoroutine(
    private val idiomId: Int,
    private val presenter: IdiomFragmentPresenter,
    private val activity: FragmentActivity,
    private val callback: () -> Any?
) : () -> Unit {
    override fun invoke() {
        val params = hashMapOf("index" to idiomId.toString())
        presenter.launch(
            IdiomExtraRewardRequest(params)::invoke,
            IdiomExtraRewardResultHandler(activity, presenter) { callback() },
            UnstableNetworkToast()
        )
    }
}
