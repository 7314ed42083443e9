package app.wx

import android.graphics.Bitmap
import app.dialog.AppConfig
import app.dialog.AppContextHolder
import app.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Sends the WeChat login/bind request (SendAuth) and holds the app's WeChat API for sharing. The
 * state names the page that asked ("earn", "choose", "person", "withdraw"); WeChat's answer comes
 * back with it to wxapi.WXEntryActivity.
 */
class WxHelper {
    val wxApi: IWXAPI = WXAPIFactory.createWXAPI(AppContextHolder.getContext(), AppConfig.wxAppId, true).apply {
        registerApp(AppConfig.wxAppId)
    }

    fun login(state: String) {
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.show("请先安装微信客户端")
            return
        }
        WxLoginState.mIsWXButtonClick = true
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        wxApi.sendReq(req)
    }

    companion object {
        /** The bitmap as JPEG bytes at the given quality (1-100). */
        @JvmStatic
        fun compressBitmap(bitmap: Bitmap, quality: Int): ByteArray {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            return out.toByteArray()
        }
    }
}
