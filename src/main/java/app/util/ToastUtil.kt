package app.util

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short toasts on the application context, under every name the app calls them by. */
object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showError(msg: String?) = show(msg)

    @JvmStatic
    fun showErrorToast(msg: String?) = show(msg)

    @JvmStatic
    fun showHint(msg: String?) = show(msg)

    @JvmStatic
    fun showMessage(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun toast(msg: String?) = show(msg)
}
