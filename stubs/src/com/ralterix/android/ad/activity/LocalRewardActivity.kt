// Stand-in for the maker's ad SDK local reward video screen (com.ralterix.android.ad.activity.LocalRewardActivity).
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity

/** Plays the house reward video named by the "videoUrl" extra (reached only in black mode). */
open class LocalRewardActivity : FragmentActivity() {
    class PlayState {
        var isResumed = false
    }

    private val state = PlayState()

    lateinit var videoView: VideoView

    fun playState(): PlayState = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        setContentView(videoView)
        intent.getStringExtra("videoUrl")?.let { videoView.setVideoPath(it) }
    }
}
