/*
 * Click handler that shows the same fixed toast message on every click.
 */
package app.fragment.tasks

import android.view.View
import app.util.ToastUtil

class ClearCacheToast : Function1<View, Unit> {
    override fun invoke(view: View) {
        ToastUtil.show("清除成功")
    }
}
