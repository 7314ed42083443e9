/*
 * Updates the download and upload speed labels on DeviceDetailsActivity from speed test callbacks,
 * where type selects the event. Types 1 to 3 write only tvDownloadSpeed and types 4 to 6 only
 * tvUploadSpeed. In each group, the first shows the newest sample, the second the single speed
 * field and the third a fixed failure text. Types 7, 8, 9 and any other value leave both labels
 * unchanged.
 */
package app.teltarix.handlers

import app.format.ByteFormat
import app.netinfo.NetSpeedTestResult
import app.units.RateUnits
import com.jallenia.teltarix.ui.activity.DeviceDetailsActivity

/** 網絡測速結果回調，根據類型更新下載、上傳速率顯示。*/
class SpeedTestUpdateHandler(val activity: DeviceDetailsActivity) :
    (NetSpeedTestResult, Int) -> Unit {

    override fun invoke(result: NetSpeedTestResult, type: Int) {
        when (type) {
            1 -> {
                // Only the newest sample, the last entry of downloadSpeeds, is shown. An empty
                // list leaves the label as it was instead of letting last() throw
                // NoSuchElementException.
                if (result.downloadSpeeds.isNotEmpty()) {
                    val currentDownloadSpeed = result.downloadSpeeds.last()
                    val mbpsSpeed = RateUnits.toMbps(currentDownloadSpeed)
                    val downloadSpeed = ByteFormat.formatSize(currentDownloadSpeed)
                    val currentDownloadSpeedText = ">>>当前下载速度: " + downloadSpeed + "/s" + "   当前Mbps: " + mbpsSpeed
                    activity.getDataBinding().tvDownloadSpeed.text = downloadSpeed + "/s"
                }
            }
            2 -> {
                // This figure comes from result.downloadSpeed rather than the sample list, so it
                // is shown even when no samples were recorded.
                val currentDownloadSpeed = result.downloadSpeed
                val mbpsSpeed = RateUnits.toMbps(currentDownloadSpeed)
                val downloadSpeed = ByteFormat.formatSize(currentDownloadSpeed)
                val currentDownloadSpeedText = "当前下载完成速度: " + downloadSpeed + "/s" + "   当前平均Mbps: " + mbpsSpeed
                activity.getDataBinding().tvDownloadSpeed.text = downloadSpeed + "/s"
            }
            3 -> {
                // A failure replaces whatever speed was last shown with a fixed message.
                activity.getDataBinding().tvDownloadSpeed.text = "测试失败"
            }
            4 -> {
                // Same rule as type 1, applied to uploadSpeeds: only the last sample is shown, and
                // an empty list changes nothing.
                if (result.uploadSpeeds.isNotEmpty()) {
                    val currentUploadSpeed = result.uploadSpeeds.last()
                    val mbpsSpeed = RateUnits.toMbps(currentUploadSpeed)
                    val uploadSpeed = ByteFormat.formatSize(currentUploadSpeed)
                    val currentUploadSpeedText = ">>>当前上传速度: " + uploadSpeed + "/s" + "   当前Mbps: " + mbpsSpeed
                    activity.getDataBinding().tvUploadSpeed.text = uploadSpeed + "/s"
                }
            }
            5 -> {
                val currentUploadSpeed = result.uploadSpeed
                val mbpsSpeed = RateUnits.toMbps(currentUploadSpeed)
                val uploadSpeed = ByteFormat.formatSize(currentUploadSpeed)
                val currentUploadSpeedText = "当前上传完成速度: " + uploadSpeed + "/s" + "   当前平均Mbps: " + mbpsSpeed
                activity.getDataBinding().tvUploadSpeed.text = uploadSpeed + "/s"
            }
            6 -> {
                activity.getDataBinding().tvUploadSpeed.text = "测试失败"
            }
            7 -> {
                val netTypeText = when (result.netType) {
                    0 -> "无网"
                    1 -> "WIFI"
                    9 -> "有线"
                    else -> "未知"
                }
                "网络类型为: $netTypeText"
            }
            8 -> "网络延迟为: ${result.netDelay}ms"
            9 -> "网络测速完成: $result"
        }
    }

}
