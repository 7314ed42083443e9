/*
 * Takes a phone number and a verification code to bind or log in with a phone. initView wires the
 * back, get-code and login buttons, ties the login button's enabled state to the agreement
 * checkbox, and turns the agreement sentence into two tappable links to web pages. The get-code
 * and login taps are handed to PhoneLoginClickLambda and BranchedCallback. countdownSeconds and
 * lastSendTime hold the resend timer that requestCaptcha and updateCountdown share, and login
 * checks its inputs in a fixed order.
 */
package com.jallenia.teltarix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.config.UrlConfig
import app.dialog.setDebouncedClick
import app.teltarix.handlers.BranchedCallback
import app.teltarix.handlers.PhoneLoginClickLambda
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.PhoneLoginActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.databinding.ActivityPhoneLoginBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * 手机号登录绑定页面。
 */
class PhoneLoginActivity : BaseActivity<BaseViewModel<*>, ActivityPhoneLoginBinding>() {

    lateinit var ivBack: ImageView
    lateinit var etPhone: EditText
    lateinit var etCode: EditText
    lateinit var tvGetCode: TextView
    lateinit var rlLogin: RelativeLayout

    lateinit var presenter: PhoneLoginActivityPresenter

    /**
     * Seconds left on the resend timer. It is 60 when idle and is reset to 60 when a countdown
     * ends.
     */
    var countdownSeconds = 60
    /**
     * Epoch milliseconds of the last accepted code request. The starting value of 0 means the
     * first request always passes the 60 s check.
     */
    var lastSendTime: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.iv_back)
            .init()

        ivBack = findViewById(R.id.iv_back)
        etPhone = findViewById(R.id.et_phone)
        etCode = findViewById(R.id.et_code)
        tvGetCode = findViewById(R.id.tv_get_code)
        rlLogin = findViewById(R.id.rl_login)

        ivBack.setDebouncedClick(2000L) { finish() }
        tvGetCode.setDebouncedClick(2000L, PhoneLoginClickLambda(this, 1))
        rlLogin.setDebouncedClick(2000L, BranchedCallback(1, this))
        // The login button is usable only while the agreement box is ticked. BranchedCallback(1)
        // checks the box again.
        mBinding.checkbox.setOnClickListener {
            app.network.utils.setupLog("--绑定手机号--------------onClick: checkbox")
            if ((it as CheckBox).isChecked) {
                rlLogin.isEnabled = true
                rlLogin.alpha = 1.0f
            } else {
                rlLogin.isEnabled = false
                rlLogin.alpha = 0.5f
            }
        }

        if (intent.hasExtra("from")) {
            intent.getIntExtra("from", 0)
        }

        presenter = PhoneLoginActivityPresenter()

        // Counting from zero, the 《 marks sit at 7 and 14 and the 》 marks at 12 and 19. The
        // end-exclusive spans [7,13) and [14,20) therefore cover each title together with its
        // brackets.
        val spannable = SpannableString("我已阅读并同意《用户协议》和《隐私条款》")
        // 用户协议（第7到12个字符）
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.userAgreementUrl())
                startActivity(intent)
            }

            // Removes the default link underline and draws the title in the ffe0594 color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.ffe0594)
            }
        }

        // 隐私条款（第14到19个字符）
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.privacyPolicyUrl())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                this@PhoneLoginActivity?.apply {
                    ds.color = resources.getColor(R.color.ffe0594)
                }

            }
        }
        spannable.setSpan(agreementSpan, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacySpan, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Taps on a ClickableSpan reach its onClick only through LinkMovementMethod. The
        // transparent highlight hides the tint a pressed link would otherwise get.
        mBinding.tvMessage.highlightColor = Color.TRANSPARENT
        mBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvMessage.text = spannable


    }

    override fun initDataObserver() = Unit

    @SuppressLint("SetTextI18n")
    fun updateCountdown() {
        // Runs once a second through postDelayed. Starting from 60, it shows 60S, 59S … 1S and
        // decrements after each display. The call that finds 0 shows 获取 (get) and resets the count
        // to 60, which ends the chain after 61 calls.
        when (countdownSeconds) {
            0 -> {
                tvGetCode.text = "获取"
                countdownSeconds = 60
            }
            else -> {
                tvGetCode.text = "${countdownSeconds}S"
                countdownSeconds--
                tvGetCode.postDelayed({ updateCountdown() }, 1000)
            }
        }
    }

    /**
     * Rejects, in this order, a request made less than 60 000 ms after the last accepted one, an
     * empty number and a malformed number. Only a request that passes all three records the time
     * and starts the countdown.
     */
    private fun requestCaptcha() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastSendTime < 60 * 1000) {
            Toast.makeText(this, "操作频繁，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }

        val phone = etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A
        // number starting with 12, or one with only 10 digits, fails.
        if (!phone.matches(Regex("^1[3-9]\\d{9}$"))) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show()
            return
        }

        lastSendTime = currentTime
        updateCountdown()
    }

    /**
     * Checks the agreement box, then the phone, then the code, and shows one toast for the first
     * that fails. Unlike requestCaptcha, the phone is not trimmed here, but isBlank still rejects
     * an entry of only spaces.
     */
    private fun login() {
        val phone = etPhone.text.toString()
        val code = etCode.text.toString()

        if (!mBinding.checkbox.isChecked) {
            Toast.makeText(this, "请阅读并同意用户协议和隐私条款", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.isBlank()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (code.isBlank()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
    }
}
