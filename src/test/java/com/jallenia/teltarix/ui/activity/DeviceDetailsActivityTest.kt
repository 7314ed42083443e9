/*
 * Tests the device-details page: its IP text and the download and upload speeds it measures
 * against StubServer. Before each test the Koin property speedTestUrl is pointed at the running
 * StubServer, and After stops that server and puts the property back to a fixed local address. The
 * test polls the main looper until the upload text appears, checks both speeds against one unit
 * pattern, compares the IP with the first non-loopback IPv4 address found on this machine, and
 * checks that back closes the page.
 */
package com.jallenia.teltarix.ui.activity

import android.os.Looper
import android.widget.TextView
import com.csch.moneywalk.R
import java.net.Inet4Address
import java.net.NetworkInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Device details: this device's IP and the download / upload speeds measured against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsActivityTest {

    @Before
    fun startServer() {
        StubServer.start(0)
        // baseUrl is read only after start, so the speed-test URL matches the address the server
        // is actually serving.
        GlobalContext.get().setProperty("speedTestUrl", StubServer.baseUrl + "speedtest")
    }

    @After
    fun stopServer() {
        StubServer.stop()
        // Resetting the shared Koin property keeps later tests from using a URL to a stopped
        // server.
        GlobalContext.get().setProperty("speedTestUrl", "http://127.0.0.1:18080/speedtest")
    }

    @Test
    fun showsTheIpAndTheMeasuredSpeedsAndBackCloses() {
        val activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup().get()
        val download = activity.findViewById<TextView>(R.id.tv_download_speed)
        val upload = activity.findViewById<TextView>(R.id.tv_upload_speed)
        // A 20-second limit allows for both measurements, since upload is awaited and its text is
        // only set once it has run.
        val deadline = System.currentTimeMillis() + 20_000
        while (upload.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // For example, 12.5KB/s and 3MB/s match, while 12KB or 1.0 KB/s do not.
        val speed = Regex("""\d+(\.\d+)?(B|KB|MB|GB)/s""")
        assertTrue(download.text.toString(), speed.matches(download.text))
        assertTrue(upload.text.toString(), speed.matches(upload.text))

        // The expected IP is computed from the machine's interfaces, and the text falls back to an
        // empty one when no such address exists.
        val ip = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
        assertEquals(ip, activity.findViewById<TextView>(R.id.tv_ip).text.toString())

        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
