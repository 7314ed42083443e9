package com.jallenia.teltarix.service

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import app.session.ActivityStack
import com.csch.moneywalk.R
import com.jallenia.teltarix.receiver.ThirdActivity
import com.jallenia.teltarix.ui.main.AppStart
import com.jallenia.teltarix.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import storage.GoldStorage

/** Step counting: sensor events -> the step store -> the home tab and the notification; the notification's tap. */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sensors get() = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    @Before
    fun start() = AppStart.startServer()

    @After
    fun stop() = AppStart.stopServer()

    private fun send(sensor: Sensor, value: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(value)).build())

    private fun notificationText(): String? =
        shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110))
            .contentText?.toString()

    /** The service as the system runs it: created, its binder handed to whoever binds it. */
    private fun boundService(): StepService {
        val controller = Robolectric.buildService(StepService::class.java).create()
        val binder = controller.get().onBind(Intent(app, StepService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, StepService::class.java), binder)
        return controller.get()
    }

    @Test
    fun stepCounterEventsReachTheHomeTabsStepText() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        val service = boundService()
        val main = AppStart.main()
        val stepText = main.get().findViewById<TextView>(R.id.tv_today_step_num)

        // The first reading is the baseline; the next ones add their difference.
        send(counter, 5000f)
        send(counter, 5120f)
        assertTrue(AppStart.idleUntil { stepText.text.toString() == "120" })
        assertEquals(120, GoldStorage.getTodaySteps(app))
        assertEquals(5120, app.getSharedPreferences("last_total_step", 0).getInt("last_total_step", 0))
        // MainFragment bound the service and started it in the foreground.
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        main.pause().stop().destroy()
        service.onUnbind(Intent())
    }

    @Test
    fun notificationRefreshesEvery30sAndDetectorCountsEachStep() {
        val detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        sensors.addSensor(detector)
        val controller = Robolectric.buildService(StepService::class.java).create()
        val service = controller.get()
        service.onBind(Intent(app, StepService::class.java))
        controller.startCommand(0, 1)
        assertEquals("今日步数：0步", notificationText())
        assertEquals("com.csxq.walk", shadowOf(service).lastForegroundNotification.channelId)

        // Steps within 30 s of the last build leave the notification as it is ...
        service.lastNotifyTime -= 20_000
        send(detector, 1f)
        assertEquals("今日步数：0步", notificationText())
        // ... and 30 s after that build the next step rebuilds it.
        service.lastNotifyTime -= 15_000
        send(detector, 1f)
        assertEquals(2, GoldStorage.getTodaySteps(app))
        assertEquals("今日步数：2步", notificationText())
        service.onUnbind(Intent())

        // Its tap: with no page of the app alive, ThirdActivity opens the splash screen; else it only closes.
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110).contentIntent).savedIntent
        assertEquals(ThirdActivity::class.java.name, tap.component!!.className)
        val third = Robolectric.buildActivity(ThirdActivity::class.java, tap).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(third.isFinishing)
        Robolectric.buildActivity(ThirdActivity::class.java, tap).setup()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
