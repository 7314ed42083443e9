/*
 * Handles a tap on one random item of the main fragment. An item whose h5Type is 5 first opens the
 * reward video; then the item's randomType selects the point request, the barrier path or the H5
 * rotation. The H5 branch advances a shared index over presenter.clickData, persists it, and
 * writes the chosen type back into the item, where the next tap on that item reads it.
 */
package app.fragment.tasks

import android.content.Context
import android.view.View
import androidx.core.content.edit
import app.config.TaskTypeConfig
import app.dialog.AppConfig
import app.dialog.AppContextHolder
import app.presenter.coroutines.PointClickCallback
import app.util.ToastUtil
import app.teltarix.handlers.ResultActionHandler
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.fragment.MainFragment

class MainClickAction(
    private val position: Int,
    private val fragment: MainFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Throws if the list is null; position must be in range.
        val dataList = fragment.randomDataList!!
        val itemBean = dataList[position]

        // This check runs before and apart from the type branch below, so an item with h5Type 5
        // triggers the reward video whatever its randomType is.
        if (itemBean.h5Type == 5) {
            // The fragment's context must be a BaseActivity for the cast below.
            val activity = fragment.requireContext()
            (activity as BaseActivity<*, *>).showRewardVideo(onConfirm = ResultActionHandler(2, fragment))
        }

        val presenter = fragment.getPresenter()
        val requireActivity = fragment.activity

        // Only the first matching branch runs; a randomType matching none does nothing further.
        when {
            // 🎯 积分
            itemBean.randomType == TaskTypeConfig.point.value -> {
                ToastUtil.show("加载中，请稍后")
                presenter.onRandomClick(
                    requireActivity,
                    itemBean.point.toString(),
                    PointClickCallback(itemBean, presenter, position)
                )
            }

            itemBean.randomType == TaskTypeConfig.barrier.value -> {
                // At 7 or more, the click is sent directly with the fixed value "666" instead of
                // going through login verification.
                if (presenter.loginCheckCount >= 7) {
                    presenter.onRandomClick(
                        requireActivity,
                        "666",
                        PointClickCallback(itemBean, presenter, position)
                    )
                } else {
                    presenter.verifyLoginAndRun(
                        requireActivity,
                        PointClickCallback(itemBean, presenter, position)
                    )
                }
            }

            itemBean.randomType == TaskTypeConfig.h5.value -> {
                // 🎯 H5 类型
                presenter.positionIndex++

                // 🔄 重置到 0
                if (presenter.positionIndex > presenter.clickData.size - 1) {
                    // Example: with clickData of size 3, index 2 advances to 3, which is past the
                    // last index, so it wraps to 0. clickData must be non-empty for the lookup
                    // further down on other channels.
                    presenter.positionIndex = 0
                }

                // ✅ 写入 H5 进度
                val context =
                    AppContextHolder.accessor.getAppContextProvider().getContext()
                // Stored in a preferences file and key of the same name, holding the rotation
                // position just reached.
                context.getSharedPreferences("h5:positionIndex", Context.MODE_PRIVATE)
                    .edit {
                        putInt(
                            "h5:positionIndex",
                            presenter.positionIndex
                        )
                    }

                // 设置状态
                itemBean.status = 1

                // 🎲 非 005/001 渠道按顺序取 H5 Type，否则固定为 5
                itemBean.h5Type =
                    if (AppConfig.channel != "005" && AppConfig.channel != "001") {
                    // itemBean is the list's own element, so this value is what the h5Type check
                    // at the top sees on the next tap; a value of 5 sends that tap to the reward
                    // video.
                    presenter.clickData[presenter.positionIndex]
                } else {
                    5
                }

                // 🔔 回调 UI
                presenter.mainFragmentViewInterface.onRandomItemUpdated(position, itemBean)
            }
        }
    }
}
