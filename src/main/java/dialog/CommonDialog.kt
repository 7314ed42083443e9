/*
 * Shows a dialog whose texts and listeners come from plain fields. onCreate applies them once, and
 * each button dismisses before calling its listener, if one is set.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.csch.moneywalk.R

/**
 * A confirmation dialog: title, content and two buttons; either button closes the dialog and then
 * tells its listener.
 */
class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * These fields must be set before the dialog is first shown, because onCreate reads them only
     * once.
     */
    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var confirmListener: OnClickListener? = null
    var cancelListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_layout)
        // A null field leaves the layout's own text in place.
        title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        content?.let { findViewById<TextView>(R.id.tvContent).text = it }
        val confirm = findViewById<TextView>(R.id.tvAgree)
        val cancel = findViewById<TextView>(R.id.tvDisAgree)
        confirmText?.let { confirm.text = it }
        cancelText?.let { cancel.text = it }
        confirm.setOnClickListener {
            // The dialog is dismissed before the listener runs, so it is already closing whatever
            // the listener does.
            dismiss()
            confirmListener?.onClick()
        }
        cancel.setOnClickListener {
            dismiss()
            cancelListener?.onClick()
        }
    }
}
