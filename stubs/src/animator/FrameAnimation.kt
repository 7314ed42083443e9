// Stand-in for an animation library's frame animation types (package animator, as the app imports it; library not served).
package animator

import frames.AnimationFrame

interface FrameAnimation {
    val frames: List<AnimationFrame>
}

class PointFrameAnimation(override val frames: List<AnimationFrame>) : FrameAnimation

class PathFrameAnimation(override val frames: List<AnimationFrame>) : FrameAnimation
