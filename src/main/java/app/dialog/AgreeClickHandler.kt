/*
 * Handles the agree tap: it records acceptance in two stores, marks the checkbox image selected,
 * and posts a UiRunnable built from the dialog and onAgree to run 700 ms later.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.teltarix.handlers.UiRunnable
import kotlin.jvm.internal.Ref

/**
 * 同意协议点击监听
 * 记录已同意协议，选中勾选框，700毫秒后执行后续操作
 */
internal class AgreeClickHandler(
    activity: FragmentActivity,
    private val ivSelectRef: Ref.ObjectRef<ImageView>,
    private val dialog: Dialog,
    private val onAgree: () -> Unit
) : Function1<View, Unit> {
    private val ctx: Activity = activity

    override fun invoke(v: View) {
        SpHelper.putBoolean("is_accept_agreement", true)
        val editor = ctx.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
        editor.putString("policy:agree", "agree")
        editor.apply()
        // Both calls use safe access, so while the ref holds null nothing is selected and nothing
        // is posted.
        ivSelectRef.element?.isSelected = true
        ivSelectRef.element?.postDelayed(
            UiRunnable(1, dialog, onAgree), 700
        )
    }
}
