package app.teltarix.handlers

import app.netinfo.WifiRouteInfo
import com.jallenia.teltarix.ui.activity.DeviceDetailsActivity

/** 查詢結果回調，結果有效時更新顯示。*/
class DeviceDetailsResultHandler(val activity: DeviceDetailsActivity) :
    (WifiRouteInfo, Boolean) -> Unit {

    override fun invoke(info: WifiRouteInfo, success: Boolean) {
        // The success flag is not read. Only info.isFacility decides whether the IP text changes.
        if (info.isFacility) {
            activity.getDataBinding().tvIp.setText(info.ip)
        }
    }

}
