package com.jallenia.teltarix.ui.activity

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.session.UserCache
import app.util.DebounceState
import com.csch.moneywalk.R
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.fragment.EarnJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.Users

/** Phone login: the code is checked and sent, then the login binds the number to the account. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginActivityTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    private fun waitFor(cond: () -> Boolean) = assertTrue(EarnJobs.waitFor(done = cond))

    /** A user's tap: past the app's debounce (2 s a view) and the code button's 500 ms throttle. */
    private fun tap(v: View) {
        DebounceState.lastViewHash = 0
        Thread.sleep(510)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun codeSentThenWrongCodeRefusedThenLoginAfterTheAgreementBindsThePhone() {
        val ctx = App.appContext
        var registered = false
        LoginPresenter().logout(ctx) { registered = true }
        waitFor { registered }
        val tourist = UserCache.getToken(ctx)
        val act = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val getCode = act.findViewById<TextView>(R.id.tv_get_code)
        val box = act.findViewById<CheckBox>(R.id.checkbox)

        tap(getCode)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        act.etPhone.setText("1281234567")
        tap(getCode)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(Users.smsCodes.isEmpty())

        act.etPhone.setText("13812345678")
        tap(getCode)
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
        val code = Users.smsCodes["13812345678"]!!
        assertEquals("60S", getCode.text.toString())
        assertTrue(act.etCode.hasFocus())
        tap(getCode) // still counting down: no second code
        assertEquals(code, Users.smsCodes["13812345678"])

        // Not ticked yet: the agreement dialog; agreeing ticks the box and sends the (wrong) code.
        act.etCode.setText(if (code == "000000") "111111" else "000000")
        tap(act.rlLogin)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(box.isChecked)
        // The back key closes the loading dialog; a second tap before the answer shows it again.
        val loading = ShadowDialog.getLatestDialog()
        loading.onBackPressed()
        DebounceState.lastViewHash = 0
        Thread.sleep(510)
        act.rlLogin.performClick()
        assertTrue(ShadowDialog.getLatestDialog() !== loading && ShadowDialog.getLatestDialog().isShowing)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(act.isFinishing)

        act.etCode.setText(code)
        tap(act.rlLogin)
        waitFor { act.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        val user = UserCache.getUserInfo(ctx)
        assertEquals(1, user.bindMobile)
        assertEquals(1, user.valid)
        assertEquals(tourist, user.token) // the number is bound to the tourist account
        assertEquals(UserCache.getToken(ctx), user.token)
        assertEquals("13812345678", Users.byToken[user.token]!!.mobile)
        assertFalse(Users.smsCodes.containsKey("13812345678"))
    }
}
