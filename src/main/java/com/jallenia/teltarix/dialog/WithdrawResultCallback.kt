package com.jallenia.teltarix.dialog

import android.view.View
import android.widget.TextView
import app.util.ToastUtil

/**
 * The answer to a withdrawal: on success the dialog closes with a hint, else the server's reason
 * shows in the dialog's error line.
 */
class WithdrawResultCallback(
    private val dialog: CertificationDialog,
    private val channel: String?,
    private val errorText: TextView
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            dialog.dismiss()
            ToastUtil.show(msg.ifEmpty { "提现申请已提交" })
        } else {
            errorText.text = msg
            errorText.visibility = View.VISIBLE
        }
    }
}
