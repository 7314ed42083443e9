package app.adapter2

import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback

/**
 * Wraps the adapter so drag and swipe gestures go through one ItemTouchHelper.
 */
class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) {

    val touchHelper: ItemTouchHelper = ItemTouchHelper(
        DragAndSwipeCallback().apply {
            // 配置拖拽与滑动回调
            b = 0.1f
            c = 0.7f
            d = 15
            e = 32
            a = this@DragSwipeHelper
        }
    )

    // 检查位置是否有效
    fun isValidPosition(position: Int): Boolean {
        // True only for 0 until the data list size.
        return position >= 0 && position < adapter.data.size
    }

}
