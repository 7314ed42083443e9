/*
 * Show listener that stretches the dialog window to match its parent in width and height.
 */
package app.fragment.tasks

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

class FullScreenDialogListener(
    private val dialog: Dialog,
    private val variant: Int
) : DialogInterface.OnShowListener {
    /**
     * Sizing runs once the dialog is shown; if the dialog has no window, nothing changes.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        // The branches for 0, for 1 and for any other variant all set the same layout, so variant
        // does not change the outcome.
        when (variant) {
            0 -> {
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            1 -> {
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }
}
