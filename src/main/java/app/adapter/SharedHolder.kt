package app.adapter

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as LoadMoreView

object SharedHolder {
    /**
     * One LoadMoreView instance, shared by every PreloadHelper that reads it.
     */
    val shared = LoadMoreView()

}
