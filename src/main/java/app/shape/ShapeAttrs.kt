package app.shape

import android.graphics.drawable.GradientDrawable

/**
 * A button's shape drawn from colours (an ad's insert button): the fill and the 1px border.
 */
class ShapeAttrs : GradientDrawable() {
    var fillColor: Int = 0
        set(value) {
            field = value
            setColor(value)
        }

    var strokeColor: Int = 0
        set(value) {
            field = value
            setStroke(1, value)
        }
}
