/*
 * Receives WeChat's callbacks: onCreate and onNewIntent hand the incoming intent to the WeChat
 * API, which calls back onReq or onResp on this activity. Only a successful SendAuth answer leads
 * to a bind request. Any other answer clears WxLoginState's flag, and requests only close the
 * page.
 */
package com.csch.moneywalk.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.AppConfig
import app.presenter.coroutines.BindWechatCoroutine
import app.presenter.coroutines.WxBindResultCoroutine
import app.wx.WxLoginState
import com.csch.moneywalk.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * Where WeChat sends its answer to the login/bind request (SendAuth, see app.wx.WxHelper):
 * an granted code is bound to the user (doBindWechat {code, state}); any answer closes the page.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx)
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true)
        // handleIntent returns false when it cannot handle the intent; no callback will then come,
        // so the page closes at once.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() on the newest intent rather than the one that started the
        // page.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A null code or state is sent as an empty string, so the map always has both keys.
            val params = hashMapOf("code" to (resp.code ?: ""), "state" to (resp.state ?: ""))
            lifecycleScope.launch {
                // The bind result goes to WxBindResultCoroutine with finish() as its callback;
                // lifecycleScope cancels this work if the page is destroyed first.
                WxBindResultCoroutine { finish() }(BindWechatCoroutine(params).run())
            }
        } else {
            // A failed, cancelled or non-SendAuth answer ends the attempt here, so the flag set by
            // WxHelper.login is cleared.
            WxLoginState.mIsWXButtonClick = false
            finish()
        }
    }
}
