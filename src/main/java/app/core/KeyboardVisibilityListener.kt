/*
 * On each layout pass, takes the keyboard height as the screen height minus the bottom of the
 * window's visible frame, and passes it to FeedDialogUtil.applyBottomMargin to move tipView.
 */
package app.core

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class KeyboardVisibilityListener(
    private val tipView: TextView,
    private val rootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private var keyboardVisible = false;

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, on a 2000 px screen a frame bottom of 1200 gives 800, which is above the
        // 300 px cutoff.
        val keyboardHeight = screenHeight - visibleFrame.bottom

        val isKeyboardVisible = keyboardHeight > screenHeight * 0.15 // 键盘高度超过15%视为可见
        if (isKeyboardVisible) {
            // The margin is set only when the keyboard goes from hidden to shown, so a resize
            // while open keeps the first height; hiding resets it to 0 on every pass.
            if (!keyboardVisible) {
                keyboardVisible = true
                FeedDialogUtil.applyBottomMargin(true, tipView, keyboardHeight)
            }
        } else {
            keyboardVisible = false
            FeedDialogUtil.applyBottomMargin(false, tipView, keyboardHeight)
        }
    }
}
