/*
 * Handles a permission result by advancing the task chain and closing the dialog, then, only if
 * every permission was granted, passing the value loaded from GoldStorage to the fragment's
 * onStepCountChanged.
 */
package app.redpacket

import android.app.Dialog
import androidx.databinding.ViewDataBinding
import app.taskchain.TaskChainStep as PermissionListener
import app.dialog.AppContextHolder
import app.permission.PermissionCallback
import storage.GoldStorage
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel

class PermissionResultHandler(
    private val chain: PermissionListener,
    private val dialog: Dialog,
    private val fragment: BaseTaskChainFragment<*, *>,
) : PermissionCallback {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        // The chain advances and the dialog closes whatever the outcome; partial grants or denials
        // just skip the reload.
        chain.next()
        dialog.dismiss()
        if (allGranted) {
            fragment.onStepCountChanged(GoldStorage.load(AppContextHolder.getContext()))
        }
    }
}
