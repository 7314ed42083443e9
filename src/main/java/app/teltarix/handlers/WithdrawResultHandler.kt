/*
 * Turns a withdraw query result into feedback on the withdraw screen. Branches are checked in
 * order, and a record matching none of them produces no feedback. The id of the last reported
 * payout is kept in the key-value store, so it survives between queries.
 */
package app.teltarix.handlers

import com.csch.moneywalk.R
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.teltarix.dialog.CertificationDialog
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import app.dialog.SpHelper as KvStore
import app.util.ToastUtil

/**
 * Handles the result of a withdraw query: reports a newly paid withdrawal once, opens the
 * certification dialog for a retry, or reports a pending one. Without a record, [onFallback] runs.
 */
internal class WithdrawResultHandler(
    private val activity: WithDrawActivity,
    private val onFallback: (() -> Unit)?,
) : (Boolean, String, WithdrawLogBean?) -> Unit {

    override fun invoke(success: Boolean, message: String, data: WithdrawLogBean?) {
        if (success && data != null) {
            // -1 when nothing is stored. With a stored 42, a paid record with id 42 is not
            // reported again and matches no later branch.
            val lastSeenId = KvStore.get("WITHDRAW_LAST_ID", -1L) as Long
            when {
                data.id != lastSeenId && data.withdrawStatus == 1 -> {
                    KvStore.put("WITHDRAW_LAST_ID", data.id)
                    ToastUtil.show("提现成功，已打款至微信账户")
                }

                // Status 2 with retry 2 opens the certification dialog. Its providers read the
                // currently selected amount and return this same record.
                data.withdrawStatus == 2 && data.retryStatus == 2 -> {
                    val dialog = CertificationDialog(activity, R.layout.dialog_certification_layout).apply {
                        amountProvider = { ActivityActionHandler(this@WithdrawResultHandler.activity, 1)() as String? }
                        channelProvider = ChannelProviderLambda()
                        withdrawLogProvider = { ResultActionHandler(0, data)() as WithdrawLogBean? }
                        withdrawModeProvider = WithdrawModeLambda(this@WithdrawResultHandler.activity)
                    }
                    dialog.show(activity.supportFragmentManager, "certification")
                }

                (data.withdrawStatus == 2 && data.retryStatus == 3) || data.withdrawStatus == 0 -> {
                    ToastUtil.show("你的提现${data.withdrawMoney}元正在受理中...")
                }
            }
        } else {
            // Runs on failure or on a missing record; nothing happens when no fallback was given.
            onFallback?.invoke()
        }
    }
}
