package app.utils

import app.dialog.AppConfig
import app.dialog.AppContextHolder
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Whether the WeChat app is installed on this device. */
fun isWeChatInstalled(): Boolean =
    WXAPIFactory.createWXAPI(AppContextHolder.getContext(), AppConfig.wxAppId, true).isWXAppInstalled
