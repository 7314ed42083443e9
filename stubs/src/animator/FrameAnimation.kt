// Stand-in for an animation library's frame animation types (obfuscated package animator, library not served).
package animator

import frames.AnimationFrame

interface FrameAnimation {
    val frames: List<AnimationFrame>
}

class PointFrameAnimation(override val frames: List<AnimationFrame>) : FrameAnimation

class PathFrameAnimation(override val frames: List<AnimationFrame>) : FrameAnimation
