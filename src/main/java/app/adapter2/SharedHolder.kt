package app.adapter2

import loadview.LoadMoreView

object SharedHolder {
    /**
     * One LoadMoreView instance, shared by every PreloadHelper that reads it.
     */
    val shared = LoadMoreView()

}
