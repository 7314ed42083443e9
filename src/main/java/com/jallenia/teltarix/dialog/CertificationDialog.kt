/*
 * Certification dialog that binds one of two layouts. bindLayout, called by QQClearDialog after
 * the view exists, reads withdrawModeProvider and withdrawLogProvider once, so those must be set
 * before showing; they decide whether the agreement box starts checked and whether a failed
 * attempt is prefilled. The form's fields, checkbox and error view then go to
 * SubmitCertificationClick, which reads amountProvider, channelProvider, withdrawModeProvider and
 * withdrawId only when submit is tapped. The success layout wires its close and confirm buttons to
 * listeners built with numeric codes. Without an activity (no-arg constructor) nothing is bound.
 */
package com.jallenia.teltarix.dialog

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.setDebouncedClick
import app.teltarix.handlers.ActivityClickListener2
import app.teltarix.handlers.SwitchClickListener
import app.teltarix.handlers.ViewClickDispatcher
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.WithdrawLogBean
import spanhelper.SpanHelper

/**
 * 认证Dialog
 *
 */

class CertificationDialog : QQClearDialog {

    /**
     * Read once while binding; null skips the failure prefill.
     */
    var withdrawLogProvider: (() -> WithdrawLogBean?)? = null

    /**
     * Read at submit time; null or empty blocks a withdrawal with a toast, but not a certification
     * retry when withdrawId is set.
     */
    var amountProvider: (() -> String?)? = null

    /**
     * 获取渠道
     */
    var channelProvider: (() -> String?)? = null

    /**
     * 获取提现模式
     */
    var withdrawModeProvider: (() -> Int?)? = null

    /**
     * 关闭回调
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * The callback runs after the base dismissal handling, whenever the dialog is dismissed.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Selects the binding branch; the no-arg constructor leaves -1, which matches neither layout.
     */
    private var layoutResId2 = -1
    /**
     * Set only from a failed log with id > -1; when non-empty, submit calls submitCertification
     * instead of submitWithdrawal.
     */
    var withdrawId: String = ""
    private var mActivity: AppCompatActivity? = null

    constructor() : super()

    constructor(activity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        mActivity = activity
        layoutResId2 = layoutId
    }

    override fun bindLayout(viewLayout: View) {
        if (mActivity == null)
            return
        when (layoutResId2) {
            //绑定认证界面
            R.layout.dialog_certification_layout -> {

                val tvTitle = viewLayout.findViewById<TextView>(R.id.tv_certification_title)
                val butClose = viewLayout.findViewById<View>(R.id.but_certification_close)

                val tvCertificationError =
                    viewLayout.findViewById<TextView>(R.id.tv_certification_error)
                val tvTips = viewLayout.findViewById<TextView>(R.id.tv_tips)
                val ivSelector = viewLayout.findViewById<ImageView>(R.id.iv_selector)
                val llCheck = viewLayout.findViewById<View>(R.id.ll_check)
                val editCertificationName =
                    viewLayout.findViewById<EditText>(R.id.edit_certification_name)
                val editCertificationMobile =
                    viewLayout.findViewById<EditText>(R.id.edit_certification_mobile)
                val editCertificationCard =
                    viewLayout.findViewById<EditText>(R.id.edit_certification_card)
                val butSubmit = viewLayout.findViewById<View>(R.id.but_submit_certification)

                // 判断是否需要勾选协议
                val withdrawMode = withdrawModeProvider?.invoke()?: -1
                // Mode 4 shows the agreement row and leaves the box unchecked; any other mode,
                // including the -1 fallback when no provider is set, pre-checks it so submit's
                // consent check passes.
                if (withdrawMode == 4) {
                    llCheck.visibility = View.VISIBLE
                } else {
                    ivSelector.isSelected = true
                }
                // LinkMovementMethod is what makes the clickable spans respond to taps, and the
                // transparent highlight hides the tap highlight.
                tvTips.text = SpanHelper.buildSpan(AgreementSpanConfig(ivSelector, this))
                tvTips.highlightColor = Color.TRANSPARENT
                tvTips.movementMethod = LinkMovementMethod.getInstance()


                val withdrawLogBean = withdrawLogProvider?.invoke()
                // Prefill applies only when withdrawStatus and retryStatus are both 2 and a
                // failure reason exists.
                if (withdrawLogBean != null && withdrawLogBean.withdrawStatus == 2 && withdrawLogBean.retryStatus == 2) {
                    // 判断是否是认证失败
                    var errorMessage: String? = ""
                    // applyFailReason wins over failReason; for example, an empty applyFailReason
                    // with failReason set shows failReason.
                    if (!TextUtils.isEmpty(withdrawLogBean.applyFailReason)) {
                        errorMessage = withdrawLogBean.applyFailReason
                    } else if (!TextUtils.isEmpty(withdrawLogBean.failReason)) {
                        errorMessage = withdrawLogBean.failReason
                    }
                    if (!TextUtils.isEmpty(errorMessage)) {
                        tvTitle.text = "认证失败"
                        tvCertificationError.visibility = View.VISIBLE
                        tvCertificationError.text = errorMessage
                        if (!TextUtils.isEmpty(withdrawLogBean.realName))
                            editCertificationName.editableText.append(withdrawLogBean.realName)

                        if (!TextUtils.isEmpty(withdrawLogBean.mobile))
                            editCertificationMobile.editableText.append(withdrawLogBean.mobile)

                        if (!TextUtils.isEmpty(withdrawLogBean.idCardNo))
                            editCertificationCard.editableText.append(withdrawLogBean.idCardNo)

                        // An id of 0 gives "0"; a negative id leaves withdrawId empty, so submit
                        // takes the withdrawal path.
                        if (withdrawLogBean.id > -1)
                            withdrawId = "" + withdrawLogBean.id
                    }
                }

                // Tapping the box toggles it, just as the lead-in span does.
                ivSelector.setOnClickListener { ToggleCheckAction(ivSelector)() }

                butClose.setOnClickListener(ViewClickDispatcher(8, this))

                // Submission goes through setDebouncedClick with 2000, and the click gets all
                // three fields, the checkbox and the error view so it can validate and report.
                butSubmit.setDebouncedClick(
                    2000,
                    SubmitCertificationClick(
                        editCertificationMobile,
                        editCertificationName,
                        editCertificationCard,
                        this,
                        ivSelector,
                        tvCertificationError
                    )
                )
            }

            // The success layout reuses the close and submit ids, wired to listeners with codes 7
            // and 5 and this dialog.
            R.layout.dialog_certification_success_layout -> {
                viewLayout.findViewById<View>(R.id.but_certification_close)
                    .setOnClickListener(ActivityClickListener2(7, this))

                viewLayout.findViewById<View>(R.id.but_submit_certification)
                    .setOnClickListener(
                        SwitchClickListener(5, this)
                    )
            }
        }


    }
}
