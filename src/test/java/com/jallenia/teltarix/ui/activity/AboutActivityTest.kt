/*
 * Tests the About page against TestServer, with a tourist token saved before each test so that
 * every activity is built after login state exists. Helpers run the main looper by hand: until
 * polls a condition for up to 10 seconds, clickAndGetStarted clicks and reads the next recorded
 * activity start, saveQrCode goes through the QR dialog, and savedImages keeps only the image
 * inserts recorded by the content resolver. One test grants storage permission and follows the
 * version text, the links and a successful save. The other leaves the permission ungranted,
 * answers the request with a denial and expects nothing to be saved.
 */
package com.jallenia.teltarix.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.dialog.AppConfig
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.App
import com.ralterix.android.extrainfo.ExtraInfoLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestServer

/** About: version, the extra-info links, the agreement pages, saving the customer-service QR code. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Before
    fun startServer() {
        TestServer.start()
        // The token is read from the data map of the tourist-registration answer; the casts fail
        // at once if that answer lacks a data map or a string token.
        val tourist = StubServer.answer("doRegisterTourist", null, "{}")["data"] as Map<*, *>
        UserCache.saveToken(App.appContext, tourist["token"] as String)
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    private fun until(condition: () -> Boolean) {
        // On timeout the loop just returns, and the assertion after the call reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle runs the tasks already queued on the main thread, and the short sleep gives
            // background work time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun clickAndGetStarted(view: View): Intent {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes and returns the oldest recorded start, or null if the click
        // started nothing, in which case the caller's next dereference fails.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Opens the QR dialog and taps "保存二维码". */
    private fun saveQrCode(activity: AboutActivity) {
        activity.findViewById<View>(R.id.tv_service).performClick()
        // The latest dialog is the QR dialog just opened by the click on tv_service.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_confirm_any).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun savedImages() = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Test
    fun aboutShowsTheVersionItsLinksAndSavesTheQrCode() {
        // With the permission already granted, the save goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The expected text is the version, the ad channel and 000, separated by spaces.
        assertEquals("v1.0.0 ${AppConfig.adChannel} 000", activity.findViewById<TextView>(R.id.tv_version).text.toString())

        // The extra-info line from the server opens its link.
        val extra = activity.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        // The extra-info line only appears once the server has answered, so its first child is
        // awaited.
        until { extra.childCount > 0 }
        assertTrue((extra.getChildAt(0) as TextView).text.startsWith("我的金币"))
        val link = clickAndGetStarted(extra.getChildAt(0))
        assertEquals(WebViewActivity::class.java.name, link.component!!.className)
        // startsWith allows anything appended after the page path, such as query parameters.
        assertTrue(link.getStringExtra("url")!!.startsWith(StubServer.baseUrl + "page/point"))
        assertEquals(AppConfig.policyUrl, clickAndGetStarted(activity.findViewById(R.id.tv_policy)).getStringExtra("url"))
        assertEquals(AppConfig.serviceUrl, clickAndGetStarted(activity.findViewById(R.id.tv_protocol)).getStringExtra("url"))

        saveQrCode(activity)
        until { ShadowToast.getTextOfLatestToast() == "图片已保存" }
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast())
        // single() fails on zero or on more than one image insert, so exactly one JPEG must be
        // written.
        assertEquals("image/jpeg", savedImages().single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun refusedStoragePermissionSavesNothing() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        saveQrCode(activity)
        // Without a prior grant, the save asks for the permission, and that request is read back
        // here.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The request result is delivered by hand as a denial, with the same request code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未开启该应用存储权限，无法保存图片", ShadowToast.getTextOfLatestToast())
        // A denied request must not insert any image row.
        assertTrue(savedImages().isEmpty())
    }
}
