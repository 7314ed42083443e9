/*
 * Gives every page a common life cycle and one reward-video path: onCreate builds the binding and
 * view model before the subclass hooks run. The many reward-named methods all funnel into the
 * private playReward, which hands the ad to AdLoaders, and interstitial and feed calls funnel into
 * showInterstitialAd and loadAd. The page is also a coroutine scope on MainScope, cancelled in
 * onDestroy, and owns a main-thread Handler whose messages go to MessageCallback.
 */
package com.jallenia.base.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ad.loader.AdLoaders
import app.dialog.LoadingDialog
import app.redpacket.MessageCallback
import com.jallenia.base.utils.ActivityUtils
import com.jallenia.base.view.weight.RunHalfViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the app's pages: binds getLayoutId() through data binding, creates the view model named
 * by the first type argument, then runs initVar, initView, initDataObserver and loadData.
 * Reward videos, feed and interstitial ads go through AdLoaders.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    /**
     * Static entry points taking the page as an argument; each forwards to that page's playReward
     * or loadAd.
     */
    companion object {
        /** Reward video for a page, then action; tipsOrCancel is a tip text or the cancel callback. */
        @JvmStatic
        fun launchTask(activity: BaseActivity<*, *>, tipsOrCancel: Any?, action: () -> Any?, mask: Int) {
            activity.playReward(tipsOrCancel, action)
        }

        @JvmStatic
        fun runAction(activity: BaseActivity<*, *>, tipsOrCancel: Any?, action: () -> Any?, mask: Int) {
            activity.playReward(tipsOrCancel, action)
        }

        @JvmStatic
        fun executeAction(activity: BaseActivity<*, *>, tipsOrCancel: Any?, action: () -> Any?, mask: Int) {
            activity.playReward(tipsOrCancel, action)
        }

        @JvmStatic
        fun loadAd(activity: BaseActivity<*, *>, container: ViewGroup) {
            activity.loadAd(container)
        }

        @JvmStatic
        fun renderAd(activity: BaseActivity<*, *>, container: ViewGroup) {
            activity.loadAd(container)
        }
    }

    /**
     * Set in onCreate; reading it earlier throws, as for any lateinit property.
     */
    lateinit var mViewModel: VM

    lateinit var mDataBinding: DB

    /**
     * binding, mBinding, getBinding() and getDataBinding() all return the same mDataBinding; the
     * JvmName keeps this getter from clashing with getBinding() on the JVM.
     */
    val binding: DB
        @JvmName("binding")
        get() = mDataBinding

    val mBinding: DB
        get() = mDataBinding

    fun getBinding(): DB = mDataBinding

    fun getDataBinding(): DB = mDataBinding

    /**
     * Created lazily on the main looper, with a MessageCallback built from this page; the JvmName
     * avoids a JVM clash with getMHandler() below.
     */
    @get:JvmName("mHandler")
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper(), MessageCallback(this)) }

    fun getMHandler(): Handler = mHandler

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun initVar() {}

    open fun loadData() {}

    // 页面的 mHandler 消息
    open fun handleMessage(msg: Message): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVar runs before the layout is bound, so it must not touch mDataBinding or
        // mViewModel.
        initVar()
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the lifecycle owner lets LiveData used in the layout update with the page's
        // lifecycle.
        mDataBinding.lifecycleOwner = this
        // The view model is created before initView, so initView, initDataObserver and loadData
        // can all read mViewModel.
        mViewModel = pageViewModel()
        initView()
        initDataObserver()
        loadData()
    }

    /**
     * Plays a reward video; action runs once the reward is granted. tipsOrCancel: a text shown
     * first, or a callback run when no reward is granted.
     */
    private fun playReward(tipsOrCancel: Any?, action: () -> Any?) {
        // A String tip is toasted only when non-empty; a function passed in the same argument is
        // not shown but kept for onInvalid.
        if (tipsOrCancel is String && tipsOrCancel.isNotEmpty()) {
            Toast.makeText(this, tipsOrCancel, Toast.LENGTH_SHORT).show()
        }
        // action runs from AdLoaders' onShow; onInvalid runs tipsOrCancel only when it is a
        // no-argument function, so for a text tip or null it does nothing.
        AdLoaders.loadRewardAd(
            this,
            onShow = { action() },
            onInvalid = {
                (tipsOrCancel as? Function0<*>)?.invoke()
            }
        )
    }

    // 看激励视频后执行
    fun showRewardVideo(tips: String? = null, onConfirm: () -> Any?) = playReward(tips, onConfirm)

    fun playRewardVideo(tips: String? = null, action: () -> Any?) = playReward(tips, action)

    fun playRewardAd(tips: String? = null, onComplete: () -> Any?) = playReward(tips, onComplete)

    fun runRewardTask(tips: String? = null, onFinish: () -> Any?) = playReward(tips, onFinish)

    fun showAdThen(tips: String? = null, action: () -> Any?) = playReward(tips, action)

    fun runTask(tips: String? = null, action: () -> Any?) = playReward(tips, action)

    fun runWithCallback(tips: String? = null, action: () -> Any?) = playReward(tips, action)

    fun runWithLoading(tips: String? = null, block: () -> Any?) = playReward(tips, block)

    fun runBlock(tips: String? = null, block: () -> Any?) = playReward(tips, block)

    fun runFlaggedTask(only: Boolean, onSuccess: () -> Any?) = playReward(null, onSuccess)

    /** Interstitial after a dialog closes; finishAfter closes the page once the ad is done. */
    fun showInterstitialAd(finishAfter: Boolean = false) {
        // finish() is called only when finishAfter is true and AdLoaders reports the ad finished.
        AdLoaders.loadInterstitialAd(this, onAdFinished = {
            if (finishAfter) finish()
        })
    }

    fun onDialogDismissed(finishAfter: Boolean) = showInterstitialAd(finishAfter)

    fun reloadData(finishAfter: Boolean) = showInterstitialAd(finishAfter)

    // 信息流广告：加载到 container，结束后清空
    fun loadAd(container: ViewGroup) {
        // The container is made visible only once the ad loads, and its views are removed when the
        // ad ends; it is not hidden again.
        AdLoaders.loadFeedAd(
            this,
            container,
            onAdLoaded = { container.visibility = View.VISIBLE },
            onAdShown = { _, _, _ -> },
            onAdFinished = { container.removeAllViews() }
        )
    }

    fun showFeedAd(container: ViewGroup) = loadAd(container)

    fun showHalfAd(container: RunHalfViewGroup) = loadAd(container)

    fun showLoadingDialog(show: Boolean) {
        // A new dialog is shown only while LoadingDialog holds none, so repeated show calls do not
        // stack dialogs.
        if (show) {
            if (LoadingDialog.loadingDialog == null) LoadingDialog.showLoading(this, "加载中")
        } else {
            // Clearing the reference lets the next show call create a fresh dialog.
            LoadingDialog.loadingDialog?.dismiss()
            LoadingDialog.loadingDialog = null
        }
    }

    fun navigateTo(cls: Class<out Activity>) = ActivityUtils.navigateTo(this, cls)

    fun showSingleActionDialog(activity: Activity, title: String, content: String, actionText: String) {
        // A plain dialog whose one button just closes it.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(actionText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        // Pending messages and posts are removed first so none reaches the destroyed page;
        // cancel() then stops coroutines started in this scope.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        cancel()
    }
}
