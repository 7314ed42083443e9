/*
 * Builds and runs a startup chain of dialogs for the main screen: red packet, sign-in, double
 * reward, privacy and the activity-recognition permission prompt. It then loads double-time,
 * check-in streak and point data from the server. startDialogChain picks TaskChainItem entries
 * from simple mode, stored flags and permission state, wraps them in a TaskChain and starts the
 * first enabled one. Each task calls back into the TaskChainListener overrides here, which show a
 * dialog and hand the task's callback to the click actions. The chain's completion lambda calls
 * onStartCompleted, which reads the user, runs initMain and clears the GoldStorage.isChainShowing
 * flag that startDialogChain set.
 */
package com.jallenia.base.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.ShowViewRunnable
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import action.PrivacyAgreeAction
import config.ConfigUtil
import app.config.DialogLayoutId
import app.session.UserCache
import callback.PrivacyDenyAction
import chainaction.DoubleRewardCloseAction
import chainaction.DoubleRewardOpenAction
import app.redpacket.PermissionResultHandler as PermissionRequestCallback
import app.redpacket.ClickHandler as RedPacketAction
import app.redpacket.StartSignCoroutine
import chainrunner.TaskChain
import chaintask.IntervalTask
import chaintask.PrivacyTask
import chaintask.TaskChainItem
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.dialog.DialogShowListener
import app.fragment.tasks.DeferredAction as RedPacketCloseAction
import app.date.DateFormats as DateUtil
import app.view.startShakeAnim
import java.util.HashMap
import kotlinx.coroutines.launch
import mainui.TaskView
import permission.PermissionRequest
import com.permissionx.guolindev.PermissionX
import privacy.PrivacyListener
import com.blankj.utilcode.util.ScreenUtils
import storage.GoldStorage
import taskchain.DoubleRewardTask
import taskchain.PermissionTask
import taskchain.RedPacketTask
import taskchain.SignInTask
import taskchain.TaskChainListener
import app.dialog.AppContextHolder as AppHolder
import app.channel.ChannelInfo as ChannelHolder
import util.ClickUtil
import app.dialog.DismissViewListener as DialogDismiss
import app.dialog.DismissClickListener as DoubleCloseClick
import app.dialog.DismissClickListener as DoubleCloseTaskClick
import app.dialog.DialogActionListener as DoubleContinueClick
import app.dialog.DialogHelper as PrivacyDialogUtil
import app.dialog.DialogActionListener as RedPacketOpenClick

/**
 * Subclasses supply createMainFragment and must themselves be a MainFragment, because
 * startDialogChain casts this to MainFragment and a ClassCastException would follow otherwise.
 */
abstract class BaseTaskChainFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseFragment<VM, DB>(), TaskChainListener {

    // 懒加载主页面Fragment
    val mainFragmentLazy: Lazy<MainFragment> = lazy { createMainFragment() }
    var earnGoldBean:EarnGoldBean?=null

    abstract fun createMainFragment(): MainFragment

    /**
     * The first read triggers createMainFragment, and the returned fragment must implement
     * TaskView or this cast throws.
     */
    val taskViewModel: TaskView get() = mainFragmentLazy.value as TaskView
    // 是否展示双倍奖励弹窗
    var doubleRewardEnabled : Boolean = false
    // 保存连续打卡天数
    var continuityNumber:Int = 0
    var recognitionCode: String = ""
    // 计步可用时回调当前步数
    open fun onStepCountChanged(i:Int) {}

    /**
     * 初始化主页面的信息
     */
    fun initMain(isInstallFirst: Boolean) {
        // 去服务端拿双倍时间数据
        if (!isInstallFirst) {
            // Only a Result.Success updates anything; a failed result or exception leaves the
            // cached user and the timer unchanged.
            launchCoroutineTask(apiBlock = {
                execute { getApi().doubleInfo(HashMap<String, String>()) }
            }, successBlock = {
                if (it is Result.Success) {
                    // Reads the cached user, replaces only startDoublePoint and saves it back,
                    // then pushes leftSeconds to the view.
                    val user = UserCache.getUserInfo(AppHolder.Instance.getApp())
                    user.startDoublePoint = it.data.startDoublePoint
                    UserCache.saveUserInfo(AppHolder.Instance.getApp(), user)
                    taskViewModel.updateDoubleLeftSeconds(it.data.leftSeconds)
                }
            }, errorBlock = {

            })
        } else {
            taskViewModel.updateDoubleLeftSeconds(0)
        }
        // 去服务端拿打卡数据
        if (!isInstallFirst) {
            // The view gets a streak value on every outcome: the server value on success,
            // otherwise the value last held in continuityNumber.
            launchCoroutineTask(apiBlock = {
                execute { getApi().barrierProgress(HashMap<String, String>()) }
            }, successBlock = {
                if (it is Result.Success) {
                    // Stored in the field as well so later failures and first-install runs reuse
                    // this value.
                    continuityNumber = it.data.continuityNumber
                    taskViewModel.updateContinuityNumber(continuityNumber)
                }else{
                    taskViewModel.updateContinuityNumber(continuityNumber)
                }
            }, errorBlock = {
                taskViewModel.updateContinuityNumber(continuityNumber)
            })
        } else {
            taskViewModel.updateContinuityNumber(continuityNumber)
        }
        // 去服务端拿金币数据
        if (!isInstallFirst) {
            // Point and money go only into the cached user; no view is updated here, and errors
            // are ignored.
            launchCoroutineTask(apiBlock = {
                execute { getApi().pointInfo(HashMap<String, Int>()) }
            }, successBlock = {
                if (it is Result.Success) {
                    val user = UserCache.getUserInfo(AppHolder.Instance.getApp())
                    user.point = it.data.point
                    user.money = it.data.money
                    UserCache.saveUserInfo(AppHolder.Instance.getApp(),user)
                }
            }, errorBlock = {

            })
        }
    }

    /**
     * 启动奖励和引导的弹窗链
     */
    fun startDialogChain() {
        // Throws if the fragment is not attached to an activity.
        val context = activity!!

        // 设置开始弹窗标志为true
        GoldStorage.isChainShowing = true

        // 检查各种条件
        val isRedPacketClosed = AppHolder.Instance.getApp().getSharedPreferences("redPacket:close", Context.MODE_PRIVATE).getInt("redPacket:close", 0) == 1
        UserCache.getUserInfo(AppHolder.Instance.getApp())

        // The last sign-in date is compared with DateUtil.today() by plain string equality, so
        // both must use the same format for a same-day match.
        val lastSignDate = AppHolder.Instance.getApp().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", "")
        val isToday =
            lastSignDate == DateUtil.today()

        // 构建动态弹窗链
        val taskChain = mutableListOf<TaskChainItem>()

        // 链开头的两个间隔任务
        taskChain.add(IntervalTask(context))
        // Every chain starts with these two interval items, before any conditional task.
        taskChain.add(IntervalTask(context))

        // Simple mode skips red packet, sign-in and double reward; at most a privacy task and its
        // interval are added.
        if (ConfigUtil.isSimpleMode()) {
            // 简化模式下只弹隐私政策
            if (!AdLocalCache.isPrivacyAgree()) {
                taskChain.add(PrivacyTask(
                    context,
                    this as MainFragment
                ))
                taskChain.add(IntervalTask(context))
            }
        } else {
            // 判断是否可以显示红包提现
            val canWithdrawRed = UserCache.getUserInfo(AppHolder.Instance.getApp()).point < 58800 && !isRedPacketClosed &&
                    UserCache.getUserInfo(AppHolder.Instance.getApp()).hasWithdraw == 0

            // 条件2: 红包提现（需要满足特定条件）
            if (canWithdrawRed) {
                // Example: point 50000, red packet not closed and hasWithdraw 0 gives true, so
                // this task and an interval are queued; point 58800 or more, a stored close flag
                // of 1, or any withdrawal leaves it out.
                taskChain.add(RedPacketTask(context, this as MainFragment))
                taskChain.add(IntervalTask(context))
            }

            // 条件3: 签到（今天还没签到）
            if (!isToday) {
                // Sign-in, interval and double reward are queued together, so the double reward
                // task only enters the chain on a day without a recorded sign-in.
                val fragment = this as MainFragment
                taskChain.add(SignInTask(context, fragment))
                taskChain.add(IntervalTask(context))
                taskChain.add(DoubleRewardTask(context, fragment))
            }

            // 隐私政策处理 - 未同意时弹隐私政策
            if (!AdLocalCache.isPrivacyAgree()) {
                // In normal mode privacy comes after the reward tasks rather than first.
                taskChain.add(PrivacyTask(context, this as MainFragment))
                taskChain.add(IntervalTask(context))
            }
        }

        // 计步机制处理 - 弹计步权限
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The permission task is queued last and without a trailing interval; when the
            // permission is already granted, steps are reported at once, before any task of the
            // chain runs.
            if (!PermissionX.isGranted(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION)) {
                taskChain.add(PermissionTask(context, this as MainFragment))
            } else {
                // 已有计步权限，开始计步
                onStepCountChanged(GoldStorage.getSteps(AppHolder.Instance.getApp()))
            }
        } else {
            // Android 10 以下无需运行时计步权限
            onStepCountChanged(GoldStorage.getSteps(AppHolder.Instance.getApp()))
        }

        // 创建并启动动态链
        // 创建链
        val chain = taskChain.toList()
        val mainFragment = this as MainFragment
        // The lambda runs onStartCompleted on the same fragment once TaskChain reports completion.
        val dynamicChain = TaskChain(chain) {
            // 链完成时执行的操作
            mainFragment.onStartCompleted()
        }

        // 从第一个可执行的任务开始
        val firstTask = chain.firstOrNull { it.isEnabled() }

        // current is set to the item that is started; when no item is enabled both are null and no
        // task starts here.
        dynamicChain.current = firstTask
        firstTask?.start(dynamicChain)
    }

    /**
     * The listener must be a PrivacyTask.Callback, since the cast below throws otherwise; agree
     * and deny actions both receive it so either choice can resume the chain.
     */
    override fun onPrivacy(callback: PrivacyListener) {
        Log.e("dev-startover", " -> 弹隐私")
        val context = requireActivity()
        val privacyCallback = callback as PrivacyTask.Callback
        PrivacyDialogUtil.showPrivacyDialog(context, true, false, PrivacyAgreeAction(privacyCallback), PrivacyDenyAction(privacyCallback))
    }

    override fun onPermission(callback: PermissionTask.Callback) {
        // For channel "004" no dialog is shown and the chain goes on.
        if(ChannelHolder.channel=="004") return callback.next()
        Log.e("dev-startover", " -> 计步权限")
        val context = requireActivity()
        // Shows a tip dialog at the top of the screen with no dim, which the user may cancel,
        // while the system permission request runs.
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_request_recognition_permission_tips, null)

        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Window attributes are changed after show() and then reassigned so the top gravity, width
        // and animation apply to the visible window.
        dialog.show()
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.gravity = Gravity.TOP
        // Example: a 1080 px wide screen gives a 1020 px dialog.
        params?.width = ScreenUtils.getScreenWidth() - 60
        params?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = params
        // The request is bound to this fragment and asks for the same permission that
        // startDialogChain checked; PermissionRequestCallback receives the task callback, the tip
        // dialog and this fragment.
        val request = PermissionRequest()
        request.fragment = this
        request.permission("android.permission.ACTIVITY_RECOGNITION").request(
            PermissionRequestCallback(callback, dialog, this@BaseTaskChainFragment)
        )
    }

    override fun onSignIn(callback: SignInTask.Callback) {
        Log.e("dev-startover", " -> 弹签到")
        // Any Result from earnGoldInfo, success or not, goes to StartSignCoroutine; only a thrown
        // exception advances the chain directly through callback.next().
        launchCoroutineTask(
            apiBlock = {
                execute { getApi().earnGoldInfo(HashMap<String, String>()) }
            },
            successBlock = { StartSignCoroutine(this, callback)(it) },
            errorBlock = { callback.next() }
        )
    }

    override fun onRedPacket(callback: RedPacketTask.Callback) {
        Log.e("dev-startover", " -> 展示红包")
        val context = requireActivity()
        taskViewModel.getAppName()
        // RedPacketAction with 0 and DeferredAction with 1 form the open and close actions; both
        // hold the task callback.
        val showAdRunnable = RedPacketAction(
            0,
            this,
            callback
        )
        val closeAdRunnable = RedPacketCloseAction(
            this,
            callback,
            1
        )

        // When ads are disabled no dialog is built and the close action runs at once.
        if (!ConfigUtil.isAdDisabled(context)) {
            // 创建一个Dialog实例
            val packageName = context.packageName
            // Falls back to 0 when no DialogLayoutId host equals the package name, so the package must
            // have a matching entry.
            val layoutId = DialogLayoutId.values().firstOrNull { it.host == packageName }?.redPacketLayout ?: 0
            val dialog = Dialog(context, R.style.NewADDialogStyle)

            // 加载布局
            val view = LayoutInflater.from(context).inflate(layoutId, null)

            // 获取各个控件的引用
            val ivOpenRed = view.findViewById<ImageView>(R.id.iv_open_red)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            val tvMoney = view.findViewById<TextView>(R.id.tv_money)

            // 关闭按钮设为完全不透明
            ivClose.alpha = 1.0f

            // The close button is handed to ShowViewRunnable 3000 ms after the view is posted.
            view.postDelayed(ShowViewRunnable(ivClose), 3000)

            // 使用封装的方法设置摇晃呼吸动画
            ivOpenRed.startShakeAnim()

            // 设置点击事件监听器
            ClickUtil.setOnSingleClick(ivOpenRed, 2000, RedPacketOpenClick(showAdRunnable, dialog))

            tvMoney.text = "5.88"

            // The close button runs RedPacketAction with 2, wrapping the dialog and the close
            // action; like the open button, repeat clicks within 2000 ms are ignored.
            ClickUtil.setOnSingleClick(ivClose, 2000, RedPacketAction(2, dialog, closeAdRunnable))

            // 设置Dialog内容视图
            dialog.setContentView(view)

            // 设置Dialog显示监听器
            dialog.setOnShowListener(DialogShowListener(dialog,2))
            // The dismiss listener receives the shaking open button.
            dialog.setOnDismissListener(DialogDismiss(ivOpenRed))
            // Back press and outside touches are blocked, so only the two buttons act on this
            // dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // If the activity is finishing the dialog is never shown, and neither button action
            // can run from it.
            if (!context.isFinishing) {
                dialog.show()
            }
        } else {
            closeAdRunnable.invoke()
        }
    }

    /**
     * doubleRewardEnabled starts false, so unless something sets it this task just calls next().
     */
    override fun onDoubleReward(callback: DoubleRewardTask.Callback) {
        Log.e("dev-startover", " -> 弹双倍")
        if (doubleRewardEnabled) {
            Log.e("dev-startover", " -> 展示双倍弹窗")
            val context = requireActivity()
            val showAdRunnable = DoubleRewardOpenAction(this, callback)
            val closeAdRunnable = DoubleRewardCloseAction(this, callback)

            // Same shape as the red packet flow: with ads disabled the close action runs
            // immediately instead of a dialog.
            if (!ConfigUtil.isAdDisabled(context)) {
                // 创建Dialog实例
                val dialog = Dialog(context, R.style.NewADDialogStyle)
                // 加载布局并设置为Dialog的内容视图
                val packageName = context.packageName

                // The layout id comes from DialogLayoutId.getDoubleNoticeDialog for this package
                // name.
                val view = LayoutInflater.from(context)
                    .inflate(DialogLayoutId.getDoubleNoticeDialog(packageName), null)

                val tvOpen = view.findViewById<TextView>(R.id.tv_now_open)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                val llTwoButton = view.findViewById<LinearLayout>(R.id.ll_twoButton)
                val tvCloseTask = view.findViewById<TextView>(R.id.tv_close_task)
                val tvContinueOpen = view.findViewById<TextView>(R.id.tv_continue_open)
                val tvDes = view.findViewById<TextView>(R.id.tv_des)

                // The close icon and the close-task text both run DismissClickListener with 0 and
                // the same close action, so either ends the offer the same way.
                ClickUtil.setOnSingleClick(ivClose,2000, DoubleCloseClick(0, dialog, closeAdRunnable))

                // 设置关闭任务按钮
                ClickUtil.setOnSingleClick(tvCloseTask,2000, DoubleCloseTaskClick(0, dialog, closeAdRunnable))

                // 设置点击事件监听器
                ClickUtil.setOnSingleClick(tvContinueOpen,2000, DoubleContinueClick(showAdRunnable, dialog))

                // 设置Dialog内容视图
                dialog.setContentView(view)

                // Passes 1 to DialogShowListener where the red packet dialog passes 2.
                dialog.setOnShowListener(DialogShowListener(dialog, 1))
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false)
                if (!context.isFinishing) {
                    dialog.show()
                }
            } else {
                closeAdRunnable.invoke()
            }
        } else {
            doubleRewardEnabled = false
            callback.next()
        }
    }

    /**
     * Called from the chain's completion lambda in startDialogChain.
     */
    override fun onStartCompleted() {
        Log.e("dev-startover", " -> 启动完成")
        val context = AppHolder.Instance.getApp()
        // 读取缓存的用户信息，没有缓存时从本地存储解析
        if (UserCache.cachedUser == null) {
            // Used only when no user is cached; stored JSON is parsed into UserCache.cachedUser so
            // later reads find it.
            val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserCache.cachedUser = Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // With neither a cache nor stored JSON, a new UserBean is used.
        val user = UserCache.cachedUser ?: UserBean()
        // A point value of 0 is taken as first install, so initMain sends no requests for that
        // user.
        initMain(user.point == 0)
        // Cleared after initMain has only launched its coroutines, so their requests may still be
        // pending.
        GoldStorage.isChainShowing = false
    }

    /**
     * 使用此方法启动协程以执行异步任务。
     *
     * @param apiBlock 协程的主要部分，负责执行核心逻辑，通常包含网络请求。
     * @param successBlock 拿到请求结果后执行的逻辑。
     * @param errorBlock 执行过程中抛出异常时执行的逻辑。
     */
    fun <T> launchCoroutineTask(
        apiBlock: suspend () -> Result<T>,
        successBlock: suspend (Result<T>) -> Unit,
        errorBlock: suspend (Throwable) -> Unit,
    ) {
        // Runs on the coroutine scope this fragment provides as the receiver of launch.
        launch {
            try {
                // An exception thrown by apiBlock or by successBlock reaches errorBlock, so a
                // failing success handler also triggers the error path.
                val result = apiBlock() // 执行 API 请求逻辑
                successBlock(result) // 处理请求结果
            } catch (e: Exception) {
                errorBlock(e) // 捕获任何其他异常
            }
        }
    }
}
