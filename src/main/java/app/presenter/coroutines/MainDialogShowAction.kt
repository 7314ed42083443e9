/*
 * Builds a dialog callback that dismisses the dialog, launches RandomClickCoroutine with the token
 * (success to GoldClaimTask, errors to UnstableNetworkToast) and zeroes a stored click counter.
 */
package app.presenter.coroutines

import android.app.Dialog
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.presenter.MainFragmentPresenter

class MainDialogShowAction(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val onDone: () -> Unit,
    private val token: String
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // With no activity only the toast is shown, and the dialog stays open.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }

        (activity as BaseActivity<*, *>).runWithCallback(null, {
            dialog.dismiss()
            // The reset below runs as soon as launch returns, not inside GoldClaimTask.
            presenter.launch(
                RandomClickCoroutine(token),
                GoldClaimTask(activity, presenter, onDone),

                UnstableNetworkToast()
            )
            // Reset the stored click counter
            val editor: SharedPreferences.Editor = AppContextHolder.AppContextProvider.getContext()
                .getSharedPreferences("random:clickCount", 0).edit()
            // Both the preferences file and the key are named random:clickCount. Mode 0 is
            // Context.MODE_PRIVATE.
            editor.putInt("random:clickCount", 0)
            // apply writes the zero in the background instead of blocking like commit.
            editor.apply()
        })
    }
}
