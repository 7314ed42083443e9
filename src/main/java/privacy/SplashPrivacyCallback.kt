package privacy

import ad.loader.FloatController
import com.jallenia.teltarix.ui.splash.SplashActivity

/** The splash screen's privacy dialog was agreed to; the splash goes on (controller.release). */
internal class SplashPrivacyCallback(
    private val controller: FloatController,
    private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        controller.release()
    }
}
