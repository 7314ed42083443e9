/*
 * Shows a profile page that switches between a signed-in and a signed-out layout, fills it from
 * the cached user, attaches debounced click handlers, and loads a feed ad into a container on
 * resume. initView binds the views into the lateinit fields, then reads the cache, then attaches
 * listeners, so the fields exist before anything touches them. onResume and onStop share lastToken
 * to notice a change of user and repeat that same three-step setup. lastDay, adShowing and
 * lastAdTime together limit ad loading to one attempt per 30-second window, and a change of date
 * resets them. An event subscription refreshes the display whenever the cached user is updated.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.teltarix.handlers.ActionLambda
import app.teltarix.handlers.ClearSuccessLambda
import app.teltarix.handlers.BranchedCallback
import app.teltarix.handlers.MultiActionLambda
import app.teltarix.handlers.MultiActionLambda2
import app.teltarix.handlers.MyFragmentClickLambda
import app.teltarix.handlers.NavigateClickAction
import app.teltarix.handlers.PhoneLoginClickLambda
import app.teltarix.handlers.ViewAction
import app.teltarix.handlers.WithdrawHandler

import app.fragment.tasks.PersonalEntryClick

import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdCallback

import app.session.UserCache

import ad.loader.AdLoaders

import app.dialog.setDebouncedClick

import app.date.DateFormats

import counter.DailyCounter

import config.ConfigUtil

import com.allen.library.shape.ShapeLinearLayout
import com.bumptech.glide.Glide
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.presenter.MyFragmentPresenter
import com.jallenia.teltarix.databinding.FragmentMyBinding
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.view.weight.CircleImageView
import com.gyf.immersionbar.ImmersionBar

import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的Fragment类，继承自BaseFragment，用于管理个人中心页面
 * 包括用户信息展示、登录、收益提现、设置等功能入口
 */
class MyFragment : BaseFragment<BaseViewModel<*>, FragmentMyBinding>() {

    // 登录按钮
    lateinit var loginTextView: TextView
    // 头像图片
    lateinit var headImage: CircleImageView
    // 未登录状态布局
    lateinit var notLoginLayout: LinearLayout
    // 已登录状态布局
    lateinit var loginLayout: LinearLayout

    // 用户名文本
    lateinit var userNameText: TextView
    // 邀请码文本
    lateinit var inviteCodeText: TextView
    // 复制按钮
    lateinit var copyText: TextView
    // 总收益文本
    lateinit var totalIncomeText: TextView
    // 金额文本
    lateinit var moneyText: TextView
    // 反馈布局
    lateinit var feedbackLayout: RelativeLayout
    // 清除缓存布局
    lateinit var clearCacheLayout: RelativeLayout
    // 关于我们布局
    lateinit var aboutLayout: RelativeLayout
    // 我的运动布局
    lateinit var mineSportLayout: RelativeLayout
    // 提现布局
    lateinit var withdrawLayout: LinearLayout
    // 内容布局
    lateinit var contentLayout: LinearLayout

    /**
     * Set when an ad attempt starts on resume, and cleared when the view is destroyed or the date
     * changes; together with lastAdTime it decides whether onResume skips the ad step.
     */
    var adShowing = false
    /**
     * Wall-clock milliseconds of the last ad attempt, compared against a 30000 ms window.
     */
    var lastAdTime = 0L
    /**
     * Null until bindViews runs; onResume checks for null before loading an ad.
     */
    var adContainer: ShapeLinearLayout? = null
    /**
     * Token seen at the last initView, onResume or onStop; a different current token means the
     * user changed, so the views are bound again.
     */
    var lastToken = ""
    /**
     * Date string written at the end of every onResume path; a different current date resets the
     * ad state and DailyCounter.
     */
    var lastDay = ""

    override fun getLayoutId() = R.layout.fragment_my

    override fun initView() {
        MyFragmentPresenter()

        // The order matters: refreshUserInfo and setClickListeners read the lateinit fields that
        // bindViews assigns, and would throw if they ran first.
        bindViews()
        refreshUserInfo()
        setClickListeners()

        // Recorded so that the first onResume does not treat the current session as a token
        // change.
        lastToken = UserCache.getToken(requireContext())
    }

    override fun initDataObserver() {
    }

    override fun isEventBusEnabled() = true

    // UserCache.saveUserInfo posts this whenever the cached user changes.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUserInformationEvent) = refreshUserInfo()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets the next onResume try an ad load in the recreated view at once,
        // instead of waiting out the 30-second window.
        adShowing = false
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // If the token changed while the page was out of view, for example through a sign-in or
        // sign-out elsewhere, the full setup runs again.
        if (UserCache.getToken(requireContext()) != lastToken) {
            bindViews()
            refreshUserInfo()
            setClickListeners()
        }

        lastToken = UserCache.getToken(requireContext())


        // When the day rolls over, the throttle flag is cleared and DailyCounter.count restarts at
        // zero.
        if (lastDay != DateFormats.currentDate()) {
            adShowing = false
            DailyCounter.count = 0
        }

        if (adShowing) {
            // Example: a resume 10000 ms after the last attempt only refreshes the text and
            // returns; a resume at 45000 ms falls through to a new attempt.
            if (System.currentTimeMillis() - lastAdTime < 30000L) {
                refreshUserInfo()
                lastDay = DateFormats.currentDate()
                return
            }
        }


        // isAdded guards the cast to MainActivity and the loader call. adShowing and lastAdTime
        // are stamped even when no load follows, which restarts the 30-second window.
        if (isAdded && adContainer != null) {
            adShowing = true
            lastAdTime = System.currentTimeMillis()

            val mainActivity = activity as MainActivity

            // The visibility is read before loading so that ClearViewAction receives the
            // container's original state.
            val adContainerVisibility = adContainer!!.visibility

            // A container that already holds a child is not loaded again, so ads do not stack.
            if (adContainer!!.childCount <= 0) {
                AdLoaders.loadFeedAd(
                    activity = mainActivity,
                    adContainer = adContainer!!,
                    onAdLoaded = ActionLambda(3, adContainer!!),
                    onAdShown = NoOpAdCallback,
                    onAdFinished = ClearViewAction(adContainer!!, adContainerVisibility)
                )
            }


        }

        // Reached on every resume that is not throttled, so balances changed elsewhere show up
        // when the page returns.
        refreshUserInfo()

        lastDay = DateFormats.currentDate()
    }

    override fun onStop() {
        super.onStop()
        // Captured on stop so that onResume compares against the token as it stood when the page
        // left view.
        lastToken = UserCache.getToken(requireContext())
    }

    /**
     * 绑定视图控件
     * 通过viewBinding获取各控件引用
     */
    fun bindViews() {
        // Run again when the token changes; the binding's views are copied into the fields that
        // refreshUserInfo and setClickListeners use.
        loginTextView = getBinding().tvLogin
        headImage = getBinding().ivHead
        notLoginLayout = getBinding().llNotLogin
        loginLayout = getBinding().llLogin

        userNameText = getBinding().tvUserName
        inviteCodeText = getBinding().tvInviteCode
        copyText = getBinding().tvCopy
        totalIncomeText = getBinding().tvBeforeTotalIncome
        moneyText = getBinding().tvBeforeJoinNum
        feedbackLayout = getBinding().rlFankui
        mineSportLayout = getBinding().rlMineSport

        adContainer = getBinding().adContainer

        withdrawLayout = getBinding().llWithdraw

        contentLayout = getBinding().ll
        clearCacheLayout = getBinding().rlClearCache
        aboutLayout = getBinding().rlAbout
    }

    /**
     * 设置各控件的点击事件监听器
     * 包括提现、登录、我的运动、复制邀请码等操作
     */
    fun setClickListeners() {
        // 设置提现按钮点击事件
        with(getBinding()) {
            // Every handler here uses a 2000 ms debounce, so repeated taps on the same view within
            // two seconds are dropped.
            setDebouncedClick(
                view = this.tvWithdraw,
                duration = 2000L,
                onClick = WithdrawHandler(2, this@MyFragment)
            )
        }
        // 设置登录文本点击事件
        setDebouncedClick(
            loginTextView,
            duration = 2000L,
            onClick = PhoneLoginClickLambda(this@MyFragment, 2)
        )
        // 设置我的运动布局点击事件
        setDebouncedClick(
            mineSportLayout,
            duration = 2000L,
            onClick = ActionLambda(1, this@MyFragment)
        )
        // 设置复制按钮点击事件
        setDebouncedClick(
            copyText,
            duration = 2000L,
            onClick = ViewAction(2, this@MyFragment)
        )
        // 设置未登录布局点击事件
        setDebouncedClick(
            notLoginLayout,
            duration = 2000L,
            onClick = NavigateClickAction(this@MyFragment, 3)
        )
        // 设置已登录布局点击事件
        setDebouncedClick(
            loginLayout,
            duration = 2000L,
            onClick = BranchedCallback(4, this@MyFragment)
        )
        // 设置反馈布局点击事件
        setDebouncedClick(
            feedbackLayout,
            duration = 2000L,
            onClick = MultiActionLambda(3, this@MyFragment)
        )
        // 设置提现布局点击事件
        setDebouncedClick(
            withdrawLayout,
            duration = 2000L,
            onClick = MultiActionLambda2(this@MyFragment, 5)
        )
        // 设置清除缓存布局点击事件
        setDebouncedClick(
            clearCacheLayout,
            duration = 2000L,
            onClick = ClearSuccessLambda
        )
        // 设置关于布局点击事件
        setDebouncedClick(
            aboutLayout,
            duration = 2000L,
            onClick = MyFragmentClickLambda(1, this@MyFragment)
        )
        // 设置入口：打开设置页
        setDebouncedClick(getBinding().root.findViewById<View>(R.id.rl_setting), duration = 2000L) {
            // The settings row is found by id from the root view rather than through a binding
            // field.
            startActivity(android.content.Intent(requireContext(), SettingActivity::class.java))
        }
    }

    /**
     * 刷新用户信息显示
     * 根据登录状态更新界面显示内容
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        // A valid value of 0 selects the signed-out state, with the logo placeholder and the
        // not-logged-in layout; any other value shows the avatar, name and invite code.
        if (UserCache.getUserInfo(requireContext()).valid == 0) {
            headImage.setImageResource(R.drawable.icon_app_logo)
            loginLayout.visibility = View.GONE
            notLoginLayout.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(UserCache.getUserInfo(requireContext()).headimgurl)) {
                headImage.setImageResource(R.drawable.icon_app_logo)
            } else {
                // The avatar load is skipped while the fragment is detached; otherwise Glide loads
                // the cached URL into headImage.
                if (!isDetached) {
                    Glide.with(requireContext()).load(UserCache.getUserInfo(requireContext()).headimgurl)
                        .into(headImage)
                }
            }
            loginLayout.visibility = View.VISIBLE
            notLoginLayout.visibility = View.GONE

            // A null nickname or invite code falls back to empty text, so a signed-in user with
            // missing fields sees only the label.
            userNameText.text = UserCache.getUserInfo(requireContext()).nickname?:""
            inviteCodeText.text =
                "邀请码：${UserCache.getUserInfo(requireContext()).inviteCode ?: ""}"
        }
        // Attached on every refresh, in both the signed-in and the signed-out state.
        setDebouncedClick(
            headImage, duration = 2000L, onClick = PersonalEntryClick(this)
        )

        // The "#,###" pattern groups thousands and shows no decimals; for example, 1234567 becomes
        // "1,234,567".
        totalIncomeText.text =
            DecimalFormat("#,###").format(UserCache.getUserInfo(requireContext()).point)
        moneyText.text = UserCache.getUserInfo(requireContext()).money.toString()

        // The views are made visible first, so a later change to the config switch is reflected
        // on the next refresh.
        getBinding().tvWithdraw.visibility = View.VISIBLE
        withdrawLayout.visibility = View.VISIBLE
        contentLayout.visibility = View.VISIBLE

        //开关控制
        if (ConfigUtil.isWithdrawHidden()) {
            getBinding().tvWithdraw.visibility = View.GONE
            withdrawLayout.visibility = View.GONE
        }
    }
}
