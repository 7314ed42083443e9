/*
 * Inflates the bid label, writes the business id into its TextView and adds it to the given frame
 * at the top-end corner, below the status bar. Each call adds a new view, so callers check for an
 * existing label first.
 */
package ad.loader

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import com.csch.moneywalk.R
import utils.ScreenUtils

/**
 * BidFloat 视图创建 Action：将 BidFloat 视图添加到 FrameLayout
 */
internal class BidFloatViewer(
    private val activity: Activity,
    private val businessId: String,
    private val layout: FrameLayout,
) : () -> Unit {

    override fun invoke() {
        // With no parent, the XML root's layout attributes are dropped and the params built below
        // apply instead.
        val bidFloatView: View = LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
        bidFloatView.findViewById<TextView>(R.id.id_bid_float_view).text = businessId
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.END
        val marginTop = ScreenUtils.statusBarHeight(activity)
        // A status bar height of zero or less falls back to 30 dp, for example (30 * 2.0 +
        // 0.5).toInt() = 60 px at density 2.0.
        val safeMarginTop = if (marginTop <= 0) {
            (30 * ScreenUtils.density + 0.5f).toInt()
        } else {
            marginTop
        }
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 27.5 + 0.5 gives 28 instead of
        // 27.
        val marginRight = (10 * ScreenUtils.density + 0.5f).toInt()
        layoutParams.setMargins(
            layoutParams.leftMargin,
            safeMarginTop,
            marginRight,
            layoutParams.bottomMargin
        )
        layout.addView(bidFloatView, layoutParams)
    }
}
