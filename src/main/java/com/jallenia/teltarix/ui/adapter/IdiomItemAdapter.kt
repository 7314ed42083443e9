/*
 * Binds each idiom grid cell to a single TextView. A visible cell shows its character on a
 * background chosen by its answer flag, and a hidden cell is blanked on a neutral background.
 */
package com.jallenia.teltarix.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.IdiomItemBean

class IdiomItemAdapter(
    layoutResId: Int = R.layout.item_idiom, data: MutableList<IdiomItemBean>? = null
) : BaseQuickAdapter<IdiomItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: IdiomItemBean) {
        val textView = holder.getView<TextView>(R.id.tv_world)
        if (item.isShowWorld) {
            if (item.isAnswer) {
                textView.setBackgroundResource(R.drawable.bg_idiom_word_select)
            } else {
                textView.setBackgroundResource(R.drawable.bg_idiom_word_default)
            }
            textView.text = item.world
        } else {
            // Text is cleared here because RecyclerView reuses holders, so a recycled cell would
            // otherwise keep the previous character.
            textView.text = ""
            textView.setBackgroundResource(R.drawable.shape_idiom_word_normal)
        }
    }
}
