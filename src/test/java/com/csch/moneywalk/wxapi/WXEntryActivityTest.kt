/*
 * Robolectric test of WeChat binding against the test server, which is started before each test
 * and stopped after it. It logs out to get a fresh tourist account and opens the personal page.
 * Tapping the WeChat row there, with WeChat absent, must give a toast. It then builds WeChat's
 * answer through the SDK's own channel and starts WXEntryActivity with it. The bind must keep the
 * session token, mark the cached user as bound and valid, and give the server's user an open id;
 * the page shows this after it resumes.
 */
package com.csch.moneywalk.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.jallenia.teltarix.ui.fragment.EarnJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.Users

/** WeChat bind: the request needs WeChat; WeChat's answer binds the account and the page says so. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    /**
     * Fails the test when EarnJobs.waitFor reports that the condition did not come true.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue(EarnJobs.waitFor(done = cond))

    /** The intent WeChat sends back for a granted SendAuth request, built by the SDK's own channel. */
    private fun weChatAnswer(code: String, state: String): Intent {
        // The SDK's send starts an activity on the application; the test reads it back from the
        // shadow application as the started intent.
        val app = RuntimeEnvironment.getApplication()
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; this.state = state }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp?appid=test"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // WeChat marks its answers with its token key.
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun notInstalledSaysSoAndWeChatsAnswerBindsTheAccount() {
        val ctx = App.appContext
        var registered = false
        LoginPresenter().logout(ctx) { registered = true }
        waitFor { registered }
        val token = UserCache.getToken(ctx)
        val page = Robolectric.buildActivity(PersonalActivity::class.java).setup()
        val status = page.get().findViewById<TextView>(R.id.tv_wechat_status)
        assertEquals("去绑定 >", status.text.toString())
        page.get().findViewById<View>(R.id.rl_wechat).performClick()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())

        val answer = weChatAnswer("auth-code-1", "person")
        // The SDK must route the answer to this app's WXEntryActivity, so the returned intent is
        // checked before it is used.
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        waitFor { entry.isFinishing }
        val user = UserCache.getUserInfo(ctx)
        assertEquals(1, user.bindWechat)
        assertEquals(1, user.valid)
        // Binding must not replace the token the logout obtained, and the server's user for that
        // token must now carry an open id.
        assertEquals(token, UserCache.getToken(ctx))
        assertTrue(Users.byToken[token]!!.wxOpenId != null)

        // Pausing and resuming the page lets it show the new bind state before the status text is
        // checked.
        page.pause().resume()
        assertEquals("已绑定", status.text.toString())
    }
}
