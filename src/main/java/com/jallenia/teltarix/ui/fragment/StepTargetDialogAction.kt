/*
 * Shows a non-cancelable dialog for picking a daily step target. One IntRef, seeded from
 * fragment.targetSteps, is shared by the reduce, plus and confirm listeners. A change made by one
 * button is therefore seen by the others and by the confirm step. The minus and plus listeners
 * also receive the label and both buttons, so they can refresh the text and icons. The dialog is
 * only shown while the activity is not finishing.
 */
package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.csch.moneywalk.R
import com.ralterix.android.tools.redenvelope.DialogShowLayoutListener
import app.dialog.setDebouncedClick
import app.teltarix.handlers.MultiActionLambda2
import kotlin.jvm.internal.Ref
import app.fragment.tasks.ClockinDialogClickListener
import app.fragment.tasks.ClockinStepOrIdiomListener
import app.fragment.tasks.StepReduceClickListener

class StepTargetDialogAction(val fragment: StepClockinFragment) :
    () -> Unit {
    override fun invoke() {
        val dialog = Dialog(fragment.requireContext(), R.style.RemoveRedDialog)
        val view =
            LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.dialog_change_target, null)

        // View
        val closeView = view.findViewById<View>(R.id.must_close_any)
        // These lookups may return null, so every later use goes through ?. and a missing view is
        // skipped silently.
        val targetTv = view.findViewById<TextView>(R.id.must_target_tv)
        val reduceBtn = view.findViewById<ImageView>(R.id.must_reduce_iv)
        val plusBtn = view.findViewById<ImageView>(R.id.must_plus_iv)
        val okBtn = view.findViewById<View>(R.id.must_ok_any)

        // var
        var target = Ref.IntRef()

        target.element = fragment.targetSteps
        // For example, a targetSteps of 3000 shows "3000步".
        targetTv?.text = "${target.element}步"

        //按钮的展示
        if (target.element <= fragment.minTarget) {
            // At or below minTarget the minus icon is grayed, and at or above maxTarget the plus
            // icon is grayed.
            reduceBtn?.setImageResource(R.drawable.ic_step_clockin_reduce_gray)
        } else {
            reduceBtn?.setImageResource(R.drawable.ic_step_clockin_reduce)
        }
        if (target.element >= fragment.maxTarget) {
            plusBtn?.setImageResource(R.drawable.ic_step_clockin_plus_gray)
        } else {
            plusBtn?.setImageResource(R.drawable.ic_step_clockin_plus)
        }

        // A zero debounce on minus and plus lets rapid taps each count. Close and confirm use 2000
        // ms to block repeated taps.
        reduceBtn?.setDebouncedClick(
            0L,
            StepReduceClickListener(
                target,
                fragment,
                plusBtn,
                targetTv,
                reduceBtn
            )
        )

        plusBtn?.setDebouncedClick(
            0L,
            ClockinStepOrIdiomListener(
                target,
                fragment,
                reduceBtn,
                targetTv,
                plusBtn
            )
        )

        //暂不设置
        closeView?.setDebouncedClick(2000L, MultiActionLambda2(dialog, 6))

        //确认目标
        okBtn?.setDebouncedClick(
            2000L,
            ClockinDialogClickListener(
                fragment,
                target,
                dialog,
                0
            )
        )

        dialog.setContentView(view)
        dialog.setOnShowListener(
            DialogShowLayoutListener(dialog, 1)
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is built but not shown in that case.
        if (!fragment.requireActivity().isFinishing) {
            dialog.show()
        }
    }
}
