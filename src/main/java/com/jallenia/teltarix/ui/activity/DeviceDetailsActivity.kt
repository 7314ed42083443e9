package com.jallenia.teltarix.ui.activity

import android.widget.ImageView
import app.netinfo.WifiRouteInfo
import app.speedtest.NetSpeedTester
import app.teltarix.handlers.DeviceDetailsResultHandler
import app.teltarix.handlers.SpeedTestUpdateHandler
import app.teltarix.handlers.ViewClickDispatcher
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.ActivityDeviceDetailsBinding
import java.net.Inet4Address
import java.net.NetworkInterface

//设备详情
class DeviceDetailsActivity : BaseActivity<BaseViewModel<*>, ActivityDeviceDetailsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_device_details
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(0, this))
    }

    override fun initDataObserver() {
    }

    /**
     * The speed test (delay, download, upload) against the speedTestUrl setting reports to
     * SpeedTestUpdateHandler. This device's own address (the first non-loopback IPv4 one) goes to
     * the result handler as the route entry of the device itself.
     */
    override fun loadData() {
        NetSpeedTester().startTest(1, SpeedTestUpdateHandler(this))
        val address = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
        }.getOrNull() ?: return
        DeviceDetailsResultHandler(this)(WifiRouteInfo(address.hostAddress ?: "", null, true, ""), true)
    }
}
