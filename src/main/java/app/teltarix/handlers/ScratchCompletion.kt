package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.GuaGuaActivity

/**
 * After a scratched card is settled, the screen loads the card state again (the wait for the
 * next card, the cards left).
 */
class ScratchCompletion(private val activity: GuaGuaActivity) : () -> Unit {
    override fun invoke() {
        activity.loadData(false)
    }
}
