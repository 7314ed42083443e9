/*
 * Keeps a single app-wide loading dialog: showLoading inflates a layout with the message, wraps it
 * in a centered, animated Dialog, shows it and stores it. The show function and the dialog and
 * currentDialog properties are aliases onto the same call and field. A call made while the stored
 * dialog is showing only dismisses and clears it.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.csch.moneywalk.R

// 全局加载框：单例 Dialog，重复调用 showLoading 实质上是切换显示/隐藏
object LoadingDialog {

    // 当前持有的加载 Dialog 实例
    var loadingDialog: Dialog? = null

    // 同一个 Dialog 的其他叫法
    var dialog: Dialog?
        get() = loadingDialog
        set(value) { loadingDialog = value }

    /**
     * Shares its backing field with loadingDialog and dialog; writing any of the three replaces
     * the held instance for all.
     */
    var currentDialog: Dialog?
        get() = loadingDialog
        set(value) { loadingDialog = value }

    fun show(context: Context?, message: String) = showLoading(context, message)

    /**
     * Calling this while a dialog is showing closes it and shows nothing new.
     */
    @SuppressLint("InflateParams")
    fun showLoading(context: Context?, message: String) {
        // 防御：已有 Dialog 时切换状态
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            // Clearing the field lets the next call build a fresh dialog instead of reusing this
            // one.
            loadingDialog = null
            return
        }

        // A dialog closed with the back key keeps its reference but is no longer showing, so the
        // next call falls through here and builds a replacement.
        try {
            // 加载自定义布局
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading1, null)
            val loadingLayout = inflate.findViewById<View>(R.id.dialog_loading_view) as LinearLayout
            val tipTextView = inflate.findViewById<View>(R.id.tipTextView) as TextView
            tipTextView.text = message

            // 创建 Dialog，居中显示，不可点击外部关闭
            loadingDialog = Dialog(context!!, R.style.MyDialogStyle).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setContentView(loadingLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // 设置 Dialog 大小
                val params = window?.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The window spans the full width while its height wraps the content, even
                    // though the content view asks for MATCH_PARENT.
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                window?.setGravity(Gravity.CENTER)
                window?.attributes = params
                window?.setWindowAnimations(R.style.PopWindowAnimStyle)
                show()
            }
        } catch (e: Exception) {
        }
    }
}
