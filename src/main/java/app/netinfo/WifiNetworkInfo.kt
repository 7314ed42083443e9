/*
 * Mutable record of a Wi-Fi connection's ip, signal strength, link speed and netmask, compared and
 * hashed by all four fields. The strings default to null and the numbers to 0, so two fresh
 * instances are equal.
 */
package app.netinfo

/**
 * WIFI相关数据
 *
 */
class WifiNetworkInfo {
    /** ip地址 */
    var ip: String? = null
    /** 信号强度 */
    var signalStrength: Int = 0
    /** 当前网络速率 */
    var linkSpeed: Int = 0
    /** 子网掩码 */
    var netmask: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiNetworkInfo) return false
        if (ip != other.ip) return false
        if (signalStrength != other.signalStrength) return false
        if (linkSpeed != other.linkSpeed) return false
        if (netmask != other.netmask) return false
        return true
    }

    override fun hashCode(): Int {
        // A null ip or netmask hashes as 0, as equals counts two nulls as equal.
        var result = ip?.hashCode() ?: 0
        // Multiplying by 31 before each field makes order matter, so swapping the signalStrength
        // and linkSpeed values changes the hash.
        result = 31 * result + signalStrength
        result = 31 * result + linkSpeed
        result = 31 * result + (netmask?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetWorkWifiBean(ip=$ip, intensity=$signalStrength, linkSpeed=$linkSpeed, netmask=$netmask)"
    }

}
