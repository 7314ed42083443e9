package callback

import ad.loader.FloatController

/** Kind 0: the splash screen's privacy dialog was refused; the splash closes (controller.abort). */
internal class SplashDismissCallback(private val controller: FloatController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.abort()
    }
}
