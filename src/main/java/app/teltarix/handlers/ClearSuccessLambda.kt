/*
 * Ignores the clicked view and shows a fixed success toast.
 */
package app.teltarix.handlers

import android.view.View
import app.util.ToastUtil

object ClearSuccessLambda : Function1<View, Unit> {
    override fun invoke(p1: View) {
        ToastUtil.show("清除成功")
    }
}
