/*
 * Mutable holder for one speed test: current download and upload speeds, network type and delay,
 * each -1 until set, plus lists of speed samples. Equality and hashing use every field, and the
 * lists are compared element by element. Two results are therefore equal only when all values and
 * samples match in the same order.
 */
package app.netinfo

/**
 * 网络测速相关数据
 *
 */
class NetSpeedTestResult {
    /** 当前下载速率 */
    var downloadSpeed: Long = -1L

    /** 当前上传速率 */
    var uploadSpeed: Long = -1L

    /** 网络类型 */
    var netType: Int = -1

    /** 网络延迟 */
    var netDelay: Long = -1L

    /** 下载速率集合 */
    val downloadSpeeds = arrayListOf<Long>()

    /** 上传速率集合 */
    val uploadSpeeds = arrayListOf<Long>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetSpeedTestResult) return false
        if (downloadSpeed != other.downloadSpeed) return false
        if (uploadSpeed != other.uploadSpeed) return false
        if (netType != other.netType) return false
        if (netDelay != other.netDelay) return false
        if (downloadSpeeds != other.downloadSpeeds) return false
        if (uploadSpeeds != other.uploadSpeeds) return false
        return true
    }

    /**
     * Every field is mutable, so the hash changes whenever a value or list changes, and a result
     * must not be modified while it is a HashMap key or HashSet element.
     */
    override fun hashCode(): Int {
        var result = downloadSpeed.hashCode()
        result = 31 * result + uploadSpeed.hashCode()
        result = 31 * result + netType
        result = 31 * result + netDelay.hashCode()
        result = 31 * result + downloadSpeeds.hashCode()
        result = 31 * result + uploadSpeeds.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetWorkTestSpeedBean(downloading=$downloadSpeed, upload=$uploadSpeed, netType=$netType, netDelay=$netDelay, listDownloadingSpeed=$downloadSpeeds, listUploadSpeed=$uploadSpeeds)"
    }

}
