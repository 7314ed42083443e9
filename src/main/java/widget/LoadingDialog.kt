package widget

import android.app.Dialog
import android.content.Context

/**
 * The loading dialog a screen holds while it waits for the server (splash login). Its content
 * view is set by the caller; [dimAmount] is how dark the screen behind it turns (0 = not at all).
 */
class LoadingDialog(context: Context) : Dialog(context) {
    var dimAmount: Float = 0.5f
        set(value) {
            field = value
            window?.setDimAmount(value)
        }
}
