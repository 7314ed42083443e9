/*
 * Ties the adapter's draggable module to an ItemTouchHelper whose callback reports back to this
 * module, and adds a bounds check on the adapter's data list.
 */
package app.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(adapter) {

    val touchHelper: ItemTouchHelper = ItemTouchHelper(
        DragAndSwipeCallback(this).apply {
            // 配置拖拽与滑动回调
            setMoveThreshold(0.1f)
            setSwipeThreshold(0.7f)
            setDragMoveFlags(15)
            setSwipeMoveFlags(ItemTouchHelper.END)
        }
    )

    // 检查位置是否有效
    fun isValidPosition(position: Int): Boolean {
        // With 3 items, only 0, 1 and 2 pass, while negatives and 3 fail.
        return position >= 0 && position < adapter.data.size
    }

}
