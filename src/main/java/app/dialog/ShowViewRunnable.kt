/*
 * Makes the given view visible when run; the view must be non-null by then.
 */
package app.dialog

import android.view.View

// 辅助 Runnable：显示视图
class ShowViewRunnable(private val view: View?) : Runnable {
    override fun run() {
        view!!.visibility = View.VISIBLE
    }
}
