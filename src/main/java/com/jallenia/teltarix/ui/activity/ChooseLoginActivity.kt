/*
 * Offers phone or WeChat login plus links to the user agreement and privacy terms. The token read
 * from UserCache in initView is kept as a snapshot, and onResume finishes the screen once the
 * token differs, so a login finished on another screen closes this one on return. Taps on the
 * login rows and the close icon are debounced over 2000 ms.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.dialog.setDebouncedClick
import app.teltarix.handlers.LoginFeedbackClickListener
import app.teltarix.handlers.ViewAction
import app.session.UserCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.databinding.ActivityChooseLoginBinding
import com.csch.moneywalk.R
import com.gyf.immersionbar.ImmersionBar
import app.config.UrlConfig

class ChooseLoginActivity : BaseActivity<BaseViewModel<*>, ActivityChooseLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_choose_login

    /**
     * Bound with findViewById in initView; touching them earlier throws, as they are lateinit.
     */
    lateinit var rl_phone_login : RelativeLayout
    lateinit var iv_close : ImageView
    lateinit var rl_wechat_login : RelativeLayout

    /**
     * Empty until initView stores the current token.
     */
    var loginSnapshot = ""

    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.title_bar)
            .init()
        rl_phone_login = findViewById(R.id.rl_phone_login)
        iv_close = findViewById(R.id.iv_close)
        rl_wechat_login = findViewById(R.id.rl_wechat_login)

        rl_phone_login.setDebouncedClick(2000L) {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        }

        // Asks for the agreement first, then sends WeChat's auth request (state "choose").
        rl_wechat_login.setDebouncedClick(2000L, ViewAction(0, this))

        iv_close.setDebouncedClick(2000L) {
            finish()
        }
        binding.agreementCheck.setOnClickListener(LoginFeedbackClickListener(this, 0))

        loginSnapshot = UserCache.getToken(this)

        // Span ranges count characters: 7 to 12 is the first bracketed title and 14 to 19 the
        // second, brackets included; editing the text means moving these indices.
        val ss = SpannableString("我已阅读并同意《用户协议》和《隐私条款》")
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                startActivity(intent)
            }

            // Both spans draw as red text with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF4234")
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@ChooseLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                if (this@ChooseLoginActivity != null) {
                    ds.color = Color.parseColor("#FF4234")
                }
            }
        }
        ss.setSpan(userAgreementSpan, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(privacyPolicySpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes taps to the spans; a highlight color of 0 hides the
        // tap highlight.
        binding.tvProtocol.highlightColor = 0
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.setText(ss)
    }

    override fun onResume() {
        super.onResume()
        // Example: the snapshot is empty, a login elsewhere stores a token, and on return the two
        // differ so the screen finishes; any other token change, such as a logout, closes it too.
        if (loginSnapshot != UserCache.getToken(this)){
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
