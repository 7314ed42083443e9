package app.adapter

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

object SharedHolder {
    /**
     * One SimpleLoadMoreView instance, shared by every PreloadHelper that reads it.
     */
    val shared = SimpleLoadMoreView()

}
