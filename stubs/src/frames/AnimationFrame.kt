// Stand-in for an animation library's frame type (package frames, as the app imports it; library not served).
package frames

interface AnimationFrame {
    /** True when the frame stays in place (a point), false when it moves along a path. */
    fun isStatic(): Boolean
}
