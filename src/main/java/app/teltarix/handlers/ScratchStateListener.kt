package app.teltarix.handlers

import app.presenter.coroutines.GuaguaErrorCoroutine
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.view.weight.GuaView

/**
 * The scratch card's listener: when the card is scratched off, the card on show is claimed
 * (startGuaGua); its answer goes to [ScratchRewardCallback], which shows the prize on [host].
 */
class ScratchStateListener(
    private val activity: GuaGuaActivity,
    private val host: GuaGuaActivity
) : GuaView.ScratchListener {

    override fun onStart() {
        // Nothing to claim until the card is scratched off.
    }

    override fun onFinish() {
        activity.presenter.launch(
            { execute { getApi().startGuaGua(hashMapOf()) } },
            ScratchRewardCallback(activity, host),
            GuaguaErrorCoroutine(false)
        )
    }
}
