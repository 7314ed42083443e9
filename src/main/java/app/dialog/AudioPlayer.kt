/*
 * Process-wide holder for one MediaPlayer and its prepared flag, which PlayerPreparedListener
 * sets.
 */
package app.dialog

import android.media.MediaPlayer

object AudioPlayer { // 单例：保存播放器及其是否已准备好
    var player: MediaPlayer? = null
    var prepared: Boolean = false
}
