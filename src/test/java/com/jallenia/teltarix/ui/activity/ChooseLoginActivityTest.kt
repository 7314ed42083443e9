/*
 * Tests the login-choice page: the phone button starts PhoneLoginActivity, the WeChat button first
 * needs the agreement box ticked, the two links in the protocol text open web pages, and the page
 * closes on resume once the saved token differs from the one it started with. started() runs the
 * main looper and then takes the next recorded activity start, so each click is checked just
 * before the next one.
 */
package com.jallenia.teltarix.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.config.UrlConfig
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login choice: phone login, WeChat behind the agreement, the policy links, closing once logged in. */
@RunWith(RobolectricTestRunner::class)
class ChooseLoginActivityTest {

    private fun started(): android.content.Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun phoneOrWeChatBehindTheAgreementAndClosesOnceTheTokenChanges() {
        // This token is saved before the page is created; changing it later is what makes the page
        // finish on resume.
        UserCache.saveToken(App.appContext, "before")
        val controller = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup()
        val act = controller.get()
        val box = act.findViewById<View>(R.id.agreement_check)

        act.findViewById<View>(R.id.rl_phone_login).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, started()!!.component!!.className)

        // Not ticked: the agreement dialog; agreeing ticks the box and asks WeChat (not installed here).
        act.findViewById<View>(R.id.rl_wechat_login).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(box.isSelected)
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(box.isSelected)
        // Agreeing ticks the box and then tries WeChat, and this toast is expected because no
        // WeChat client is installed.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        // Each click on the box flips its selected state.
        box.performClick()
        assertFalse(box.isSelected)
        box.performClick()
        assertTrue(box.isSelected)

        val text = act.findViewById<TextView>(R.id.tv_protocol).text as Spanned
        // Sorting by start position makes index 0 the first link in the text, the user agreement,
        // and index 1 the privacy policy.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        spans[0].onClick(box)
        assertEquals(UrlConfig.userAgreementUrl(), started()!!.also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }.getStringExtra("url"))
        spans[1].onClick(box)
        assertEquals(UrlConfig.privacyPolicyUrl(), started()!!.getStringExtra("url"))

        // A pause and resume with the token unchanged must leave the page open.
        controller.pause().resume()
        assertFalse(act.isFinishing)
        UserCache.saveToken(App.appContext, "after")
        controller.pause().resume()
        assertTrue(act.isFinishing)
    }
}
