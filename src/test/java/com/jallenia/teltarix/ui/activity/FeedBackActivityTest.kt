/*
 * Tests the feedback page: submitting with an empty text shows a toast and keeps the page open,
 * while submitting written text thanks the user and finishes the page.
 */
package com.jallenia.teltarix.ui.activity

import android.view.View
import android.widget.EditText
import com.csch.moneywalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Feedback: an empty text is refused, a text is thanked for and the page closes. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Test
    fun emptyFeedbackIsRefusedAndAWrittenOneIsThankedFor() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.tv_submit)
        submit.performClick()
        assertEquals("还没有填写哦", ShadowToast.getTextOfLatestToast())
        // A refused submit must not close the page.
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.et).setText("计步不准")
        submit.performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Finishing right after a successful submit shows that the thanks and the close happen in
        // the same click.
        assertTrue(activity.isFinishing)
    }
}
