package com.jallenia.teltarix.dialog

import android.view.View
import android.widget.TextView
import app.util.ToastUtil

/**
 * The answer to a real-name certification: on success the dialog closes with a hint, else the
 * server's reason shows in the dialog's error line.
 */
open class CertificationResultCallback(
    private val dialog: CertificationDialog,
    private val channel: String?,
    private val errorText: TextView,
    private val successHint: String = "认证成功"
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            dialog.dismiss()
            ToastUtil.show(msg.ifEmpty { successHint })
        } else {
            errorText.text = msg
            errorText.visibility = View.VISIBLE
        }
    }
}
