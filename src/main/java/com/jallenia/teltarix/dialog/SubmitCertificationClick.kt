/*
 * Validates the certification form on submit and starts one of two network calls. The checks run
 * in order, and the first empty field or an unchecked agreement box stops with a toast. With a
 * non-empty withdrawId on the dialog it calls submitCertification for that record; otherwise it
 * needs an amount and a withdraw mode from the dialog's providers and calls submitWithdrawal. Each
 * call runs in a new main-dispatcher coroutine and reports through a callback holding the dialog,
 * the channel name and the error view.
 */
package com.jallenia.teltarix.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import withdraw.submitCertification
import withdraw.submitWithdrawal

class SubmitCertificationClick(
    private val mobileEdit: EditText,
    private val nameEdit: EditText,
    private val cardEdit: EditText,
    private val dialog: CertificationDialog,
    private val checkIcon: ImageView,
    private val errorText: TextView
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        //提交并且认证
        val mobile = mobileEdit.editableText.toString()
        val name = nameEdit.editableText.toString()
        val card = cardEdit.editableText.toString()
        // 金额
        val amount = dialog.amountProvider?.invoke()
        //直接获取渠道
        val channelName = dialog.channelProvider?.invoke()

        //都是空
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(name) && TextUtils.isEmpty(card) || TextUtils.isEmpty(
                mobile
            ) && TextUtils.isEmpty(name)
        ) {
            ToastUtil.show("请正确输入有效信息")
        }
        //手机号为空
        else if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请正确输入手机号")
        }
        //姓名为空
        else if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名")
        } else if (TextUtils.isEmpty(card)) {
            ToastUtil.show("请正确输入身份证")
        } else if (!checkIcon.isSelected) {
            ToastUtil.show("请勾选《灵活就业合作伙伴协议》")
        } else {
            //单独认证
            if (!TextUtils.isEmpty(dialog.withdrawId)) {
                val withdrawId: String = dialog.withdrawId
                val result = CertificationResultCallback(
                    dialog,
                    channelName,
                    errorText
                )
                CoroutineScope(Dispatchers.Main).launch {
                    submitCertification(
                        mobile,
                        name,
                        card,
                        withdrawId,
                        result
                    )
                }
            } else if (TextUtils.isEmpty(amount)) {
                ToastUtil.show("获取选中金额失败")
            } else {
                val withdrawMode = dialog.withdrawModeProvider?.invoke()
                // -1 is the same fallback value bindLayout uses when no mode is provided.
                if (withdrawMode == null || withdrawMode == -1) {
                    ToastUtil.show("获取提现模式失败")
                } else {
                    val result = WithdrawResultCallback(
                        dialog,
                        channelName,
                        errorText
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        submitWithdrawal(
                            mobile, name, card, amount!!, withdrawMode, result
                        )
                    }
                }
            }
        }

    }
}
