package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.launchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Base of the pages' fragments: binds getLayoutId() through data binding, creates the view model
 * named by the first type argument, then calls initView() and initDataObserver().
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    val binding: DB
        @JvmName("binding")
        get() = mDatabind

    fun getBinding(): DB = mDatabind

    // 页面的请求是否在进行中（由页面自己置位）
    var isLoaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    // 页面是否自己处理状态栏（沉浸式）
    open fun isStatusBarVisible(): Boolean = false

    // 是否注册 EventBus
    open fun isEventBusEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = pageViewModel()
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initDataObserver()
    }

    /**
     * Runs block on the IO dispatcher; its result goes to onSuccess, a thrown exception to
     * onError, both on the main thread.
     */
    fun <T> launch(
        block: suspend () -> Result<T>,
        onSuccess: suspend (Result<T>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ): Job = launchRequest(block, onSuccess, onError)

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
