// Stand-in for an animation library's animated value (obfuscated package animation, library not served).
package animation

import animator.FrameAnimation

interface AnimatedValue {
    fun createStrategy(): FrameAnimation

    fun getList(): List<*>

    fun isSingleAd(): Boolean
}
