package callback

import ad.loader.FloatController

/** The splash screen's privacy dialog was refused; the splash closes (controller.abort). */
internal class SplashDismissCallback(private val controller: FloatController) : () -> Unit {
    override fun invoke() {
        controller.abort()
    }
}
