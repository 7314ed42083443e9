// Stand-in for an animation library's frame type (obfuscated package frames, library not served).
package frames

interface AnimationFrame {
    /** True when the frame stays in place (a point), false when it moves along a path. */
    fun isStatic(): Boolean
}
