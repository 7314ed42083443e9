package com.jallenia.teltarix.ui.fragment

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.channel.ChannelInfo
import app.date.DateFormats
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import event.StartUseEvent
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.GoldStorage
import stubserver.StubServer
import stubserver.TestServer
import stubserver.Users

/** The home tab: its start-up dialog chain and the jobs of its views, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var home: MainFragment

    @Before
    fun setUp() {
        TestServer.start()
        // A tourist logs in as the app does at its start.
        Robolectric.buildActivity(SplashLoginActivity::class.java).setup()
        assertTrue(loop { UserCache.getToken(app).isNotEmpty() })
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun tearDown() {
        TestServer.stop()
        Users.clock = { java.time.LocalDateTime.now() }
    }

    /** Runs the main looper (its clock too) until [done] or the wait is over. */
    private fun loop(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun user() = Users.byToken[UserCache.getToken(app)]!!
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)
    private fun <T : View> view(id: Int): T = home.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** The newest showing dialog holding the view [id], waited for. */
    private fun dialogWith(id: Int): Dialog {
        var found: Dialog? = null
        loop { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; found != null }
        return found ?: throw AssertionError("no dialog with ${app.resources.getResourceEntryName(id)}; showing: " +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
    }

    private fun texts(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(id: Int): Dialog = dialogWith(id).also { it.findViewById<View>(id).performClick() }

    private var lastClicked: View? = null

    /** A user's tap on the home tab's view [id]; a second tap on one view waits out its 2 s debounce. */
    private fun click(id: Int) {
        val v = view<View>(id)
        if (v === lastClicked) loop(2100)
        lastClicked = v
        v.performClick()
    }

    private fun closeDialogs() = ShadowDialog.getShownDialogs().forEach { if (it.isShowing) it.dismiss() }

    /** A start whose chain shows nothing: red packet taken, signed today, consent and permission given. */
    private fun quietStart(steps: Int = 0) {
        prefs("redPacket:close").edit().putInt("redPacket:close", 1).commit()
        prefs("sign:lastDate").edit().putString("sign:lastDate", DateFormats.today()).commit()
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        GoldStorage.setTodaySteps(app, steps)
        startMain()
    }

    private fun startMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.mainFragment
        assertTrue(loop { !GoldStorage.isChainShowing })
    }

    @Test
    fun newUserChainRedPacketSignInDoubleNoticePrivacyThenInitMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        startMain0()
        // Red packet: open it, the video, the new-user packet, then its double after another video.
        assertEquals("5.88", tap(R.id.iv_open_red).findViewById<TextView>(R.id.tv_money).text.toString())
        loop(3000) { user().point > 0 }
        assertEquals(3000, user().point)
        tap(R.id.tv_button)
        assertTrue(loop { user().point == 6000 })
        assertEquals("11.76", tap(R.id.tv_button).findViewById<TextView>(R.id.tv_money).text.toString())
        // Sign-in: today's sign-in is made and shown, its double after a video, then the reward dialog.
        val sign = dialogWith(R.id.fl_top_button)
        assertEquals("已签到1天，获得100金币", sign.findViewById<TextView>(R.id.tv_sign_des).text.toString())
        assertEquals(DateFormats.today().let { java.time.LocalDate.parse(it) }, user().lastSignDate)
        tap(R.id.fl_top_button)
        assertTrue(loop { prefs("sign:lastDate").getString("sign:lastDate", "") == DateFormats.today() })
        assertEquals(6200, user().point)
        dialogWith(R.id.tv_gift_des).findViewById<View>(R.id.iv_close).performClick()
        // The double-reward notice: double-gold mode opens after a video.
        tap(R.id.tv_continue_open)
        assertTrue(loop { user().doubleMode() })
        // Consent is missing: the privacy step.
        tap(R.id.tv_allow)
        assertTrue(AdLocalCache.isPrivacyAgree())
        // The chain's end: initMain brings the double mode's countdown and the user's gold.
        assertTrue(loop { !GoldStorage.isChainShowing })
        assertTrue(loop { Regex("\\d\\d:\\d\\d").matches(text(R.id.tv_start_double)) })
        assertEquals(1, UserCache.getUserInfo(app).startDoublePoint)
        assertEquals(6200, UserCache.getUserInfo(app).point)

        // Started again the same day: no red packet, no sign-in; the chain ends by itself.
        ShadowDialog.reset()
        startMain()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun aFailedRedPacketDoubleStillLetsTheChainGoOn() {
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        startMain0()
        tap(R.id.iv_open_red)
        loop(3000) { user().point > 0 }
        StubServer.stop() // the double's request fails after its video
        tap(R.id.tv_button)
        assertTrue(loop { !GoldStorage.isChainShowing })
        assertEquals("当前网络不稳定，请重新操作", ShadowToast.getTextOfLatestToast())
    }

    private fun startMain0() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.mainFragment
    }

    @Test
    fun chainReachesItsEndOnChannel004AndAFailedSignIn() {
        val koin = GlobalContext.get()
        val channel = koin.get<ChannelInfo>()
        koin.declare(ChannelInfo("004", channel.version), allowOverride = true)
        try {
            prefs("redPacket:close").edit().putInt("redPacket:close", 1).commit()
            AdLocalCache.setPrivacyAgree(true)
            StubServer.stop()
            // No permission dialog on channel 004, and the sign-in request fails: the chain still ends.
            startMain()
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
            assertEquals("", prefs("sign:lastDate").getString("sign:lastDate", ""))
        } finally {
            koin.declare(channel, allowOverride = true)
        }
    }

    @Test
    fun stepsExchangeForGoldWithCapsAndTheVideoDialog() {
        quietStart(1500)
        assertTrue(text(R.id.tv_getgold), text(R.id.tv_getgold).startsWith("领取"))
        click(R.id.tv_getgold)
        dialogWith(R.id.tv_gift_des)
        assertEquals(750, user().point)
        assertTrue(loop { UserCache.getUserInfo(app).point == 750 })
        assertEquals("继续努力", text(R.id.tv_getgold))
        // 2000 steps or more: the watch-video dialog first.
        GoldStorage.setTodaySteps(app, 5000)
        home.onStepCountChanged(5000)
        closeDialogs()
        click(R.id.tv_getgold)
        val video = tap(R.id.tv_button)
        assertEquals("步数兑换超过限额", video.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(loop { user().point == 750 + 1750 })
        assertTrue(loop { UserCache.getUserInfo(app).point == 2500 })
        assertEquals(5000, GoldStorage.getDailyGold(app))
        // Fewer than 100 left, and the day's cap.
        GoldStorage.setTodaySteps(app, 5050)
        click(R.id.tv_getgold)
        assertEquals("多多运动，赚取更多金币", ShadowToast.getTextOfLatestToast())
        GoldStorage.saveGold(app, 30000)
        click(R.id.tv_getgold)
        assertEquals("今日已达上限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goldBubblesPayAndComeBack() {
        quietStart()
        // A point bubble (the first slot shows in tv_top_gold3): its gold, then it hides for 60 s.
        val amount = home.randomDataList!![0].point
        click(R.id.tv_top_gold3)
        assertTrue(loop { user().point == amount && view<View>(R.id.tv_top_gold3).visibility == View.GONE })
        dialogWith(R.id.tv_gift_des)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, view<View>(R.id.tv_top_gold3).visibility)
        // The fifth point bubble goes through a video.
        closeDialogs()
        prefs("random:clickCount").edit().putInt("random:clickCount", 4).commit()
        val second = home.randomDataList!![1].point
        click(R.id.tv_top_gold1)
        assertEquals("已连续领取5次浮动金币奖励", tap(R.id.tv_button).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(loop { user().point == amount + second })
        assertEquals(0, prefs("random:clickCount").getInt("random:clickCount", -1))
        // The barrier bubble: the barrier reward, and the storm stage moves on.
        click(R.id.tv_top_gold2)
        assertTrue(loop { user().daily().barriers == 1 && home.stormStage == 1 })
        // The h5 bubble: after the ad, the clock-in page.
        click(R.id.iv_top_turntable)
        assertTrue(loop { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(ClockInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun stormLevelStartsOnlyTheCurrentLevel() {
        quietStart()
        assertEquals(0, home.stormStage)
        click(R.id.seize_gold_item3)
        click(R.id.seize_gold_item1)
        assertTrue(loop { home.stormStage == 1 })
        assertEquals(1, user().daily().barriers)
        assertEquals("已领", view<View>(R.id.seize_gold_item1).findViewById<TextView>(R.id.tv_seize_gold_num).text.toString())
        dialogWith(R.id.tv_gift_des)
    }

    @Test
    fun doubleGoldModeOpensAndItsCountdownEndsIt() {
        quietStart()
        click(R.id.lav_double_gold)
        assertTrue(loop { user().doubleMode() && UserCache.getUserInfo(app).startDoublePoint == 1 })
        assertTrue(loop { text(R.id.tv_start_double).startsWith("29:") })
        click(R.id.lav_double_gold)
        assertEquals("双倍金币模式已开启，赶紧赚金币吧~", ShadowToast.getTextOfLatestToast())
        // Two seconds before its end the server's doubleInfo gives the countdown, which then ends the mode.
        val now = java.time.LocalDateTime.now()
        Users.clock = { now.plusSeconds(1798) }
        home.initMain(false)
        assertTrue(loop(8000) { UserCache.getUserInfo(app).startDoublePoint == 0 })
        assertEquals("", text(R.id.tv_start_double))
    }

    @Test
    fun withdrawCountdownAndEntries() {
        quietStart()
        // Past the first second the entries stay as initView showed them (hidden only in review mode).
        for (id in listOf(R.id.rl_timer, R.id.tv_withdraw, R.id.cl_shake, R.id.lav_double_gold, R.id.fl_top_3, R.id.fl_top_4))
            assertEquals(View.VISIBLE, view<View>(id).visibility)
        assertTrue(loop { text(R.id.tv_timer).startsWith("提现时间: 0") })
        // The use time is reached: the sticky start-use event redraws the row.
        prefs("total_use_time").edit().putLong("total_use_time", 10 * 60 * 1000L).commit()
        EventBus.getDefault().postSticky(StartUseEvent())
        assertTrue(loop { text(R.id.tv_timer) == "新用户绑定微信后可提现0.3元" })
        click(R.id.tv_withdraw)
        assertEquals(WithDrawActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Shakes are left (getShakeInfo): the shake entry leads to the shake tab.
        assertTrue(loop { view<View>(R.id.cl_shake).hasOnClickListeners() })
        click(R.id.cl_shake)
        loop(1000)
        assertEquals(2, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
        // The feed ad: none to show, the container stays as the finish hook leaves it.
        assertEquals(0, view<android.view.ViewGroup>(R.id.ll_ad_content).childCount)
        assertEquals(View.VISIBLE, view<View>(R.id.ll_ad_content).visibility)
    }
}
