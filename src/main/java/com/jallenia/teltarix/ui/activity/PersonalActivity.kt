/*
 * Shows the user's profile (avatar, nickname, invite code) and whether a phone number and WeChat
 * are bound, and offers binding, logout and account cancellation. initView looks up the views,
 * draws the profile and wires the click handlers. onResume draws the profile again, so a change
 * made on another screen, such as binding a phone in PhoneLoginActivity, appears on return. Each
 * value is read from UserCache.getUserInfo when it is shown or clicked; no profile state is kept
 * in fields. All clicks here are debounced with a 2000 ms window.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.dialog.setDebouncedClick
import app.teltarix.handlers.ActivityAction2
import app.teltarix.handlers.ViewActionHandler
import app.session.UserCache
import com.afollestad.materialdialogs.MaterialDialog
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.databinding.ActivityPersonalBinding
import com.jallenia.teltarix.view.weight.CircleImageView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

//个人中心
class PersonalActivity : BaseActivity<BaseViewModel<*>, ActivityPersonalBinding>() {

    /**
     * These view references are assigned in initView; reading any of them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivBack : ImageView
    lateinit var civHead:CircleImageView
    lateinit var tvName:TextView
    lateinit var tvCode:TextView
    lateinit var rlPhone:View
    lateinit var tvPhoneStatus:TextView
    lateinit var rlWechat:View
    lateinit var tvWechatStatus:TextView
    lateinit var tvLoginOut:TextView


    /**
     * Assigned at the end of initView. The WeChat click runs only after initView returns, so this
     * is set by the time it is used.
     */
    lateinit var loginPresenter: LoginPresenter


    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }

    override fun initView() {

        ivBack = findViewById<ImageView>(R.id.iv_back)
        civHead = findViewById<CircleImageView>(R.id.civ_head)
        tvName = findViewById<TextView>(R.id.tv_name)
        tvCode = findViewById<TextView>(R.id.tv_code)
        rlPhone = findViewById<View>(R.id.rl_phone)
        tvPhoneStatus = findViewById<TextView>(R.id.tv_phone_status)
        rlWechat = findViewById<View>(R.id.rl_wechat)
        tvWechatStatus = findViewById<TextView>(R.id.tv_wechat_status)
        tvLoginOut = findViewById<TextView>(R.id.tv_login_out)

        // This is the first draw. onResume follows right after, so updateUserInfo runs twice when
        // the screen opens.
        updateUserInfo()
        ivBack.setDebouncedClick( 2000L) {
            finish()
        }
        // A tap does nothing once bindMobile is 1; otherwise PhoneLoginActivity opens with the
        // extra from=1.
        rlPhone.setDebouncedClick(2000L) {
            if (UserCache.getUserInfo(this).bindMobile == 1) {
                return@setDebouncedClick
            }else{
                com.jallenia.base.utils.ActivityUtils.navigateTo(this, PhoneLoginActivity::class.java, Intent().apply {
                    putExtra("from", 1)
                })
            }
        }
        // Same rule as the phone row: a bindWechat of 1 makes the tap a no-op. Otherwise WeChat
        // login needs the WeChat client, and without it only a toast is shown.
        rlWechat.setDebouncedClick(2000L){
            if (UserCache.getUserInfo(this).bindWechat == 1) {
                return@setDebouncedClick
            }else{
                app.network.utils.setupLog("LoginUtil-----微信-登录-后-----ApiResponse-----isWeChatInstalled：${app.utils.isWeChatInstalled()}")
                if (app.utils.isWeChatInstalled()) {

                    loginPresenter.wxLogin(this)
                } else {
                    Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
                }
            }
        }

        loginPresenter = LoginPresenter()
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    override fun initDataObserver() {
    }

    /**
     * Refreshes the status-bar margin, avatar, texts and bind rows. It then attaches the logout
     * and cancel handlers again, which replaces those set by the previous call.
     */
    fun updateUserInfo(){
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.rl_top).init()
        // A null or empty headimgurl shows the app logo instead of loading anything through Glide.
        if (TextUtils.isEmpty(UserCache.getUserInfo(this).headimgurl)) {
            civHead.setImageResource(R.drawable.icon_app_logo)
        } else {
            // Glide rejects requests tied to a destroyed activity, so loading is skipped in that
            // case.
            if (!isDestroyed) {
                Glide.with(this).load(UserCache.getUserInfo(this).headimgurl).into(civHead)
            }
        }
        tvName.text = UserCache.getUserInfo(this).nickname
        tvCode.text = UserCache.getUserInfo(this).inviteCode
        // A bound row reads 已绑定 (bound) in a muted color. An unbound row reads 去绑定 > (go bind) in
        // an accent color, matching the rows whose tap does something.
        if (UserCache.getUserInfo(this).bindMobile == 1) {
            tvPhoneStatus.text = "已绑定"
            tvPhoneStatus.setTextColor(Color.parseColor("#888888"))
        } else {
            tvPhoneStatus.text = "去绑定 >"
            tvPhoneStatus.setTextColor(Color.parseColor("#FF4234"))
        }
        if (UserCache.getUserInfo(this).bindWechat == 1) {
            tvWechatStatus.text = "已绑定"
            tvWechatStatus.setTextColor(Color.parseColor("#888888"))
        } else {
            tvWechatStatus.text = "去绑定 >"
            tvWechatStatus.setTextColor(Color.parseColor("#FF4234"))
        }
        tvLoginOut.setDebouncedClick( 2000L) {
            MaterialDialog(this@PersonalActivity)
                .title(text = "")
                .message(text = "确定要退出登录吗？")
                .positiveButton(text = "确定",click = {dialog ->
                // A new tourist replaces the account; then every screen closes and MainActivity starts.
                ActivityAction2(1, this@PersonalActivity)()

                dialog.dismiss()
            }).negativeButton(text = "取消") {dialog ->
                dialog.dismiss()
            }.show()
        }


        // The nullable calls allow for a layout without tv_logout. The cancel entry is hidden when
        // valid is 0 and shown for any other value.
        val tv_logout = findViewById<View>(R.id.tv_logout)
        if(UserCache.getUserInfo(this).valid==0){
            tv_logout?.visibility = View.GONE
        }else{
            tv_logout?.visibility = View.VISIBLE
        }
        tv_logout?.setDebouncedClick( 2000L) {
            MaterialDialog(this).show {
                message(text = "确定注销你的账号？")
                negativeButton(text = "取消") {
                    it.dismiss()
                }
                positiveButton(text = "确定") {
                    // A new tourist replaces the account; then every screen closes and MainActivity starts.
                    ViewActionHandler(0, this@PersonalActivity)()
                }
            }
        }

    }
}
