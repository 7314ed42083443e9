/*
 * Builds a GuaView in a bare AppCompatActivity with AppTheme. It checks that the cover image loads
 * 64 px wide, and that measuring at exactly 600 x 300 gives a 600-wide bitmap and non-null bounds.
 */
package com.jallenia.teltarix.view.weight

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.csch.moneywalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuaViewTest {
    @Test
    fun scratchCardDrawsItsCoverFromTheAppResources() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val view = GuaView(activity, null)
        assertEquals(64, view.coverImage.width)

        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        assertEquals(600, view.bitmap.width)
        assertNotNull(view.bounds)
    }
}
