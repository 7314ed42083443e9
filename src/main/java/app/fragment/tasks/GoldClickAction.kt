/*
 * Handles a gold-button click. It reads the stored gold and today's exchanged gold, derives the
 * amount still exchangeable, and applies a 30000 daily cap and a 100-coin minimum. Otherwise it
 * starts the exchange through runFlaggedTask with StepExchangeAction. UpdateGoldAction shares the
 * same IntRef, so the callback persists the value computed here.
 */
package app.fragment.tasks

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.fragment.MainFragment
import app.presenter.coroutines.StepExchangeAction
import app.util.ToastUtil
import kotlin.jvm.internal.Ref
import storage.GoldStorage
import app.dialog.AppContextHolder

class GoldClickAction(private val fragment: MainFragment) : Function1<View, Unit> {
    override fun invoke(view: android.view.View) {
        // An IntRef rather than a plain local, so UpdateGoldAction reads and saves this same,
        // possibly capped, value.
        val goldRef = Ref.IntRef()
        val context = AppContextHolder.accessor.getAppContextProvider().getContext()
        goldRef.element = GoldStorage.getGold(context)

        // 获取今日已兑换的金币数量（作为基准换算起点）
        val now = GoldStorage.getDailyGold(context)
        // 计算实际可兑换的金币数额，剔除已兑换部分
        var newMoney = goldRef.element - now

        when {
            // 【规则一】如果原始金币超过 30000，强制截断，仅让其兑换满足上限的余额
            goldRef.element > 30000 -> {
                // Example: gold 35000 with 10000 already exchanged gives newMoney 20000 and stores
                // 30000 as gold; gold 12000 with 11950 exchanged leaves a newMoney of 50.
                newMoney = 30000 - now
                goldRef.element = 30000
            }
        }
        when {
            // 【规则二】判断今日已兑换金币是否已达每日上限 30000
            now>=30000 -> {
                // Checked first, so the daily-limit toast wins even when newMoney is also below
                // 100.
                ToastUtil.show("今日已达上限")
            }
            // 【规则三】防止无效兑换：新可兑换金币必须 >= 100
            newMoney < 100 -> {
                // Example: the 12000/11950 case above yields 50 and ends here.
                ToastUtil.show("多多运动，赚取更多金币")
            }

            // 【正常执行兑换】如果满足上述所有条件，执行兑换逻辑
            else -> {
                val presenter = fragment.getPresenter()
                val activity = fragment.activity
                val gold = goldRef.element
                // 回调用于刷新兑换后的金币
                val onExchanged = UpdateGoldAction(goldRef, fragment)
                // Shown before the activity check, so a missing activity produces this toast
                // followed by the network one.
                ToastUtil.show("加载中，请稍后")
                if (activity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                } else {
                    (activity as BaseActivity<*, *>).runFlaggedTask(
                        only = false,
                        onSuccess = StepExchangeAction(newMoney, activity, presenter, gold, onExchanged)
                    )
                }
            }
        }
    }
}
