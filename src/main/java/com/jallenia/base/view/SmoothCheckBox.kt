/*
 * Draws a round check box that toggles on tap. setChecked redraws only when the value really
 * changes, and toggle goes through it, so every tap redraws.
 */
package com.jallenia.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A tap toggles it.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    init {
        isClickable = true
        setOnClickListener { toggle() }
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            invalidate()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onDraw(canvas: Canvas) {
        // The circle uses the shorter side and is centred: in a 40×28 view, r is 14 and the centre
        // is (20, 14).
        val size = minOf(width, height).toFloat()
        val r = size / 2f
        val cx = width / 2f
        val cy = height / 2f
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF4234")
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = size / 10f
            paint.color = Color.WHITE
            tick.reset()
            // The tick's points are fractions of r. With r 14 they are (cx−6.3, cy), (cx−1.4,
            // cy+4.9) and (cx+7, cy−4.2): a short stroke down, then a long stroke up to the right.
            tick.moveTo(cx - r * 0.45f, cy)
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f)
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f)
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = size / 14f
            paint.color = Color.parseColor("#CCCCCC")
            // A stroke is centred on its path, so the ring is inset by half its width to stay
            // inside the view. For a 28-pixel size, the stroke is 2 and the radius 13.
            canvas.drawCircle(cx, cy, r - paint.strokeWidth / 2f, paint)
        }
    }
}
