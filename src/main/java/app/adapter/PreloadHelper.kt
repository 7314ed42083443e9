/*
 * Checks whether the last visible row reaches the end of the adapter's items, and if so sets
 * loadMoreState to Complete. Only linear and staggered grid layout managers are checked, and
 * GridLayoutManager counts as linear because it subclasses LinearLayoutManager. Any other manager,
 * or a missing RecyclerView or layout manager, leaves the state as it was. The check is posted
 * with a 50 ms delay, so loadMoreState changes after checkPreload has returned.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class PreloadHelper(val adapter: BaseQuickAdapter<*, *>) {

    val preloadEnabled: Boolean = true
    var loadMoreState: LoadMoreStatus = LoadMoreStatus.Complete

    val shared = SharedHolder.shared


    // 检查是否应该加载更多
    fun checkPreload() {
        if (!preloadEnabled) {
            return
        }

        val recyclerView = adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        when (layoutManager) {
            is LinearLayoutManager -> {
                // 延迟检查，确保布局已完成
                recyclerView.postDelayed({
                    val lastVisiblePosition =
                        layoutManager.findLastVisibleItemPosition()
                    // Headers are subtracted from the count, so with 10 counted items a last
                    // visible position of 9 gives 9 + 1 >= 10 and the list counts as complete.
                    val itemCount = adapter.itemCount - adapter.headerLayoutCount
                    // 数据未占满一页时视为加载完成
                    if (lastVisiblePosition + 1 >= itemCount) {
                        loadMoreState = LoadMoreStatus.Complete
                    }
                }, 50L)
            }
            is StaggeredGridLayoutManager -> {
                recyclerView.postDelayed({
                    val lastVisiblePositions =
                        layoutManager.findLastVisibleItemPositions(null)
                    val itemCount = adapter.itemCount - adapter.headerLayoutCount
                    // Each span reports its own last visible position and the largest one decides;
                    // an empty array falls back to 0.
                    val maxLastVisiblePosition = lastVisiblePositions.maxOrNull() ?: 0
                    if (maxLastVisiblePosition + 1 >= itemCount) {
                        loadMoreState = LoadMoreStatus.Complete
                    }
                }, 50L)
            }
            else -> {
                // 其他类型的LayoutManager
            }
        }
    }

}
