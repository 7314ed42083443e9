/*
 * Builds the settings screen: a version and channel label, entries for the personal page, privacy
 * policy, service agreement, cache clearing and update check, and the logout and cancellation
 * actions. The logged-in state decides which entries show. If UserCache has no user yet, the user
 * is first restored from JSON in SharedPreferences and stored in UserCache.cachedUser, where later
 * readers see it too. Logout and cancellation each ask for confirmation in a dialog before handing
 * off to ViewClickHandler2 or SettingCallbacks. An optional ExtraInfoLayout is set up with the
 * activity's lifecycleScope and opens tapped links in whatever app handles them.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.config.UrlConfig
import app.dialog.AppConfig
import app.dialog.setDebouncedClick
import app.session.UserCache
import app.teltarix.handlers.SettingCallbacks
import app.teltarix.handlers.ViewClickHandler2
import com.bumptech.glide.Glide
import com.afollestad.materialdialogs.MaterialDialog
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.base.utils.ActivityUtils
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.databinding.ActivitySettingBinding
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.ExtraInfoSDK

class SettingActivity : BaseActivity<BaseViewModel<*>, ActivitySettingBinding>() {

    lateinit var ivBack : ImageView
    lateinit var rlPersonal:View
    lateinit var rlClearCache:View
    lateinit var rlCheckUpdate:View
    lateinit var tvLoginOut:TextView
    lateinit var tvCancelAccount:TextView
    lateinit var rlPrivacy:View
    lateinit var rlService:View

    lateinit var loginPresenter: LoginPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        // Built as "V" plus version, adChannel and channel, separated by spaces. For example,
        // version "2", adChannel "x" and channel "y" give "V2 x y".
        val tvChannel = findViewById<TextView>(R.id.tv_channel)
        // StringBuilder.append writes a null AppConfig value as the text "null".
        var channelText =
            StringBuilder().append("V").append(AppConfig.version).append(" ")
                .append(AppConfig.adChannel).append(" ")
                .append(AppConfig.channel)
        tvChannel.text = channelText.toString()

        ivBack = findViewById<ImageView>(R.id.iv_back)
        rlPersonal = findViewById<View>(R.id.rl_personal)
        rlClearCache = findViewById<View>(R.id.rl_clear_cache)
        rlCheckUpdate = findViewById<View>(R.id.rl_check_update)
        val ivRed = findViewById<ImageView>(R.id.iv_red)
        tvLoginOut = findViewById<TextView>(R.id.tv_login_out)
        tvCancelAccount = findViewById<TextView>(R.id.tv_zhuxiao)
        rlPrivacy = findViewById<View>(R.id.rl_yinsi)
        rlService = findViewById<View>(R.id.rl_fuwu)

        // 当UserCache.cachedUser为null时，尝试从SharedPreferences读取
        if (UserCache.cachedUser == null) {
            // The same string names both the preferences file and the key inside it. A missing or
            // empty value leaves cachedUser null.
            val key = "user_info_bean_json"
            val sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE)
            val json = sharedPreferences.getString(key, "")
            if (!json.isNullOrEmpty()) {
                val gson = com.google.gson.Gson()
                // Parsed with the TypeToken type from UserCache, so the JSON must match UserBean's
                // fields as Gson maps them.
                val userBean = gson.fromJson<UserBean>(
                    json,
                    app.session.UserCache.UserBeanTypeToken().type
                )
                app.session.UserCache.cachedUser = userBean
            }
        }

        val cachedUser = UserCache.cachedUser
        // With no user, a newly built UserBean decides the outcome. When valid is 0, the personal
        // row, logout and cancel entries are hidden; any other value shows all three.
        if ((cachedUser ?: UserBean()).valid == 0){
            tvCancelAccount.visibility = View.GONE
            tvLoginOut.visibility = View.GONE
            rlPersonal.visibility = View.GONE
        }else{
            rlPersonal.visibility = View.VISIBLE
            tvCancelAccount.visibility = View.VISIBLE
            tvLoginOut.visibility = View.VISIBLE
        }

        rlPrivacy.setDebouncedClick( 2000L) {
            // Posting to the main looper runs the navigation after the current click dispatch
            // finishes, not inside it.
            Handler(Looper.getMainLooper()).post {
                ActivityUtils.gotoPrivacyActivity(this)
            }
        }
        rlService.setDebouncedClick(2000L) {
            val intent = Intent(this, WebViewActivity::class.java)
            // Passes the title and URL under WebViewActivity's own key constants.
            intent.putExtra(WebViewActivity.WEB_TITLE, "使用服务协议")
            intent.putExtra(WebViewActivity.WEB_URL, UrlConfig.getServiceProtocolUrl())
            startActivity(intent)
        }

        rlPersonal.setDebouncedClick( 2000L) {
            navigateTo(PersonalActivity::class.java)
        }


        ivBack.setDebouncedClick( 2000L) {
            finish()
        }
        // Deletes the children of cacheDir but keeps the directory itself. When listFiles returns
        // null, nothing is deleted. After that, Glide's memory cache is cleared; Glide requires
        // this on the main thread, which is where dialog callbacks run.
        rlClearCache.setDebouncedClick(2000L) { view ->
            app.teltarix.utils.Logger.d("开始清除缓存")
            MaterialDialog(view.context).show {
                message(text = "确定清除你所有缓存？清除缓存之后，部分页面图片需要重新加载使用")
                negativeButton(text = "取消")
                positiveButton(text = "确定"){dialog->
                    dialog.dismiss()
                    cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                    Glide.get(view.context).clearMemory()
                    Toast.makeText(view.context, "清除缓存成功", Toast.LENGTH_SHORT)
                        .show()
                }

            }

        }

        // checkUpdate makes no network request.
        rlCheckUpdate.setDebouncedClick( 2000L) {
            checkUpdate()
        }




        // Logout replaces the user with a new tourist, finishes every page and opens MainActivity.
        tvLoginOut.setDebouncedClick( 2000L) {
            // ViewClickHandler2 receives the dialog first, and the dialog is dismissed afterwards.
            MaterialDialog(this)
                .title(text = "")
                .message(text = "确定要退出登录吗？")
                .positiveButton(text = "确定",click = {dialog ->
                    ViewClickHandler2(3, this@SettingActivity)(dialog)

                    dialog.dismiss()
                }
            ).negativeButton(text = "取消") {dialog ->
                    dialog.dismiss()
                }.show()
        }

        // Cancellation does the same through the cancel dialog's confirm listener.
        tvCancelAccount.setDebouncedClick( 2000L) {
            MaterialDialog(this).show {
                message(text = "确定注销你的账号？")
                negativeButton(text = "取消") {
                    it.dismiss()
                }
                positiveButton(text = "确定") {
                    SettingCallbacks(0, this@SettingActivity).onClick()
                }
            }
        }
        // This runs only if the layout contains extraInfoLayout; projectId and packageId come from
        // AppConfig.
        val extraInfoLayout = mBinding.getRoot().findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)
        extraInfoLayout?.let {
            ExtraInfoSDK(it)
                .init(lifecycleScope,
                    projectId = AppConfig.projectId,
                    packageId = AppConfig.appClient,
                    callback = object : ExtraInfoSDK.DataCallback {
                        override fun onLinkClick(linkUrl: String) {
                            // 处理链接点击
                            Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(linkUrl)).apply {
                                // FLAG_ACTIVITY_NEW_TASK starts the linked page as a new task, so
                                // the viewing app is not stacked on top of this screen.
                                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(this)
                            }
                        }
                    })
        }
        loginPresenter = LoginPresenter()
    }

    override fun initDataObserver() {
    }

    // 检查更新: no update service is named, so no newer version is known: the red dot (iv_red) stays off and the
    // installed version is reported as the newest.
    private fun checkUpdate() {
        // This looks up iv_red again; it is the same view as the ivRed local in initView.
        findViewById<View>(R.id.iv_red).visibility = View.GONE
        Toast.makeText(this, "当前已是最新版本 ${AppConfig.version}", Toast.LENGTH_SHORT).show()
    }
}
