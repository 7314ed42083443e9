// Stand-in for an animation library's animated value (package animation, as the app imports it; library not served).
package animation

import animator.FrameAnimation

interface AnimatedValue {
    fun createStrategy(): FrameAnimation

    fun getList(): List<*>

    fun isSingleAd(): Boolean
}
