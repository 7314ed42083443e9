package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import ad.loader.AdCallback
import feedad.FeedAd
import feedad.LocalFeedAdRenderer

/**
 * Deferred work selected by [kind], run with up to three captured values:
 * <ul>
 *   <li>0 — claims the scratch-card reward, then runs the completion</li>
 *   <li>1 — forwards an audio input format change to the ExoPlayer event dispatcher</li>
 *   <li>2 — reports a feed ad together with its container size</li>
 * </ul>
 */
internal class DeferredTask(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : Runnable {

    /**
     * first, second and third must have the types that kind expects; otherwise the casts throw.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as GuaGuaActivity
                val hostActivity = second as GuaGuaActivity
                val rewardCallback = third as ScratchRewardCallback
                val presenter = activity.presenter
                // guaGuaBean must be non-null; each of the three reads throws otherwise.
                val receivePoint = rewardCallback.guaGuaBean!!.receivePoint
                val point = rewardCallback.guaGuaBean!!.point
                val money = rewardCallback.guaGuaBean!!.money
                val completion = ScratchCompletion(activity)
                // The completion runs right after receiveReward returns. It does not wait on any
                // reward callback.
                presenter.receiveReward(hostActivity, "", false, receivePoint, point, money, 0)
                completion.invoke()
            }
            1 ->
                run {
                    val format = second as Format
                    val evaluation = third as DecoderReuseEvaluation
                    // Forwards the captured dispatcher, format and reuse evaluation unchanged.
                    (first as AudioRendererEventListener.EventDispatcher).inputFormatChanged(format, evaluation)
                }
            else ->
                run {
                    val adapter = third as LocalFeedAdRenderer
                    // The size is read when the task runs. Before the container is laid out, width
                    // and height are 0.
                    val width = adapter.adContainer.width
                    val height = adapter.adContainer.height
                    (first as AdCallback).onAdShow(second as FeedAd, width, height)
                }
        }
    }
}
