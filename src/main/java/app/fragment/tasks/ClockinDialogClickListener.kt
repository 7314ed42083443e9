/*
 * Handles clicks in the step clock-in dialogs, and the same constructor slots hold different
 * objects depending on the mode. In mode 0, stampView is a Ref.IntRef holding the picked step
 * count, and viewArg is the StepClockinFragment. In any other mode, stampView is the host
 * FragmentActivity, and viewArg is a Ref.ObjectRef that receives a newly built tips dialog. The
 * constructor's dialog is the one that opened this listener. Mode 0 dismisses it, and the other
 * modes hand it to the permission callback.
 */
package app.fragment.tasks

import kotlinx.coroutines.launch
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.ImageSavePermissionCallback
import app.dialog.SpHelper as KvStore
import permission.PermissionRequest as PermissionRequester
import com.blankj.utilcode.util.ScreenUtils
import com.csch.moneywalk.R
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

// Mode 0 saves the chosen step target, mode 1 shows the QR tips dialog and asks for storage access.
class ClockinDialogClickListener : Function1<View, Unit> {
    /**
     * Any value other than 0 takes the tips-dialog branch, not only 1.
     */
    private val mode: Int
    private val dialog: Dialog
    private val stampView: Any?
    private val viewArg: Any?


    constructor(viewArg: Any?, stampView: Any?, dialog: Dialog, mode: Int) {
        this.mode = mode
        this.viewArg = viewArg
        this.stampView = stampView
        this.dialog = dialog
    }

    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                // The count is copied once here, so later presses of the plus or minus buttons do
                // not change the value this request sends.
                val stepCount = (stampView as Ref.IntRef).element
                val fragment = viewArg as StepClockinFragment
                // selectedTarget changes at once, but targetSteps and the stored StepClockTarget
                // change only on a Result.Success. A failure leaves those two untouched.
                fragment.selectedTarget = stepCount
                (fragment as kotlinx.coroutines.CoroutineScope).launch {
                    stepClockinLaunch(
                        { setStepClockinTargetRequest(stepCount) },
                        { result ->
                            if (result is Result.Success<*>) {
                                KvStore.put("StepClockTarget", stepCount)
                                fragment.targetSteps = stepCount
                                fragment.refreshUi()
                            }
                        }, {}
                    )
                }

                // The dialog is dismissed without waiting for the launched request, so the result
                // shows only later, through refreshUi.
                dialog.dismiss()
            }

            else -> {
                val activity = stampView as FragmentActivity
                // This local shadows the field, so this.dialog further down still means the dialog
                // passed to the constructor.
                val dialog = Dialog(activity)
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_kf_qr_tips, null)
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(activity, R.color.transparent))
                )
                dialog.window?.setDimAmount(0.0f)
                dialog.setContentView(view)
                dialog.show()
                val params = dialog.window?.attributes
                params?.gravity = Gravity.TOP
                // The width is applied after show(), and it is the screen width minus 60 px. For
                // example, a 1080-px-wide screen gives 1020.
                params?.width = ScreenUtils.getScreenWidth() - 60
                dialog.window?.attributes = params
                // The new dialog is stored in the shared ObjectRef before permission is requested,
                // so ImageSavePermissionCallback can reach it through dialogRef.
                val dialogRef = viewArg as Ref.ObjectRef<Dialog?>
                dialogRef.element = dialog
                PermissionRequester.init(activity)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(
                        ImageSavePermissionCallback(dialogRef, activity, this.dialog)
                    )
            }
        }
    }
}
