package app.redpacket

import ad.loader.Ad

/** Ad listener that ignores the event. */
object NoOpAdCallback : (Ad, Int, Int) -> Unit {

    /**
     * The ad and both ints are ignored, and no state is kept, so the one instance can serve any
     * caller.
     */
    override operator fun invoke(ad: Ad, first: Int, second: Int) = Unit
}
