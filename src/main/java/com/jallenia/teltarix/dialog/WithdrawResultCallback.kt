package com.jallenia.teltarix.dialog

import android.widget.TextView

/**
 * The answer to a withdrawal: on success the dialog closes with a hint, else the server's reason
 * shows in the dialog's error line.
 */
class WithdrawResultCallback(
    dialog: CertificationDialog,
    channel: String?,
    errorText: TextView
) : CertificationResultCallback(dialog, channel, errorText, "提现申请已提交")
