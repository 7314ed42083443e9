package app.netinfo

/**
 * wifi路由数据
 *
 * @property ip ip地址
 * @property mac mac地址
 * @property isFacility 是否本机设备
 * @property ssid ssid
 */
data class WifiRouteInfo(
    val ip: String,
    val mac: String?,
    val isFacility: Boolean,
    val ssid: String
) {
    /**
     * Same scheme as a generated data-class hash: a null mac adds 0, and isFacility adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = ip.hashCode()
        result = 31 * result + (mac?.hashCode() ?: 0)
        result = 31 * result + (if (isFacility) 1 else 0)
        result = 31 * result + ssid.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetWorkWifiRouteBean(ip=$ip, mac=$mac, isFacility=$isFacility, ssid=$ssid)"
    }
}
