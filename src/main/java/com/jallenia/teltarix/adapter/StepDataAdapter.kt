/*
 * Binds each StepDataBean to an item_step_data row, showing its date, its step count, and its
 * steps minus the last step value stored in GoldStorage.
 */
package com.jallenia.teltarix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.StepDataBean
import storage.GoldStorage

class StepDataAdapter protected constructor() : BaseQuickAdapter<StepDataBean, BaseViewHolder>(R.layout.item_step_data) {

    override fun convert(holder: BaseViewHolder, item: StepDataBean) {
        holder.setText(R.id.tv_time, item.curDate)
        holder.setText(R.id.tv_step, item.steps.toString())
        val lastStep = GoldStorage.getLastStep(holder.itemView.context)
        // For example, 8000 steps against a stored 6500 shows 1500, and a lower count shows a
        // negative value.
        holder.setText(R.id.tv_time_compare_yesterday, (item.steps - lastStep).toString())
    }

}
