/*
 * Marks the shared AudioPlayer as prepared once MediaPlayer finishes preparing; mp is ignored.
 */
package app.dialog

import android.media.MediaPlayer

class PlayerPreparedListener(
    private val owner: AudioPlayer
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        owner.prepared = true
    }
}
