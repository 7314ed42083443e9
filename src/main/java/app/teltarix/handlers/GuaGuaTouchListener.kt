/*
 * Touch listener for a scratch screen. On down, move and up, it stops the scroll view from
 * intercepting the gesture, and on every event it gives guaguaView focus. Returning false leaves
 * the event unconsumed, so the touched view still handles it.
 */
package app.teltarix.handlers

import android.view.MotionEvent
import android.view.View
import com.jallenia.teltarix.ui.activity.GuaGuaActivity

/**刮刮卡视图的觸摸事件處理，允許scratchView接收焦點。*/
class GuaGuaTouchListener(val activity: GuaGuaActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                activity.scrollView!!.requestDisallowInterceptTouchEvent(true)
            }
        }
        activity.guaguaView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        return false
    }
}
