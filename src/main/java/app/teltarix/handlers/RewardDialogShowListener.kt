/*
 * Adjusts a reward dialog's window when it is shown, choosing the layout by type; type 1 hands
 * both the dialog and the shown interface to RewardDialogUtils.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

/**
 * Dialog显示监听
 * 
 * 设置Dialog全屏，或交给RewardDialogUtils处理
 */
class RewardDialogShowListener(val dialog: Dialog, val type: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Every type except 1 gets the same full-screen layout as type 0.
        when (type) {
            0 -> {
                val window = dialog.window
                // A dialog without a window keeps its layout, and the show goes on unchanged.
                if (window != null) {
                    // The window fills the screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            1 -> {
                RewardDialogUtils.fillDoubleShakeRewardWindow(dialog, dialogInterface)
            }
            else -> {
                // Any type other than 0 or 1, negative ones included, lands here.
                val window = dialog.window
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }
}
