/*
 * Shows a screen with a status-bar spacer sized to the system status bar height and a back button
 * that defers to the activity's back handling. It also offers a helper that hides the soft
 * keyboard for a given field. Data observing and lazy loading do nothing.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.FragmentBmi004Binding

class BMI004Fragment : BaseLazyFragment<BaseViewModel<*>, FragmentBmi004Binding>() {

    //状态栏高度
    private val statusBarHeight: Int

    /**
     * Runs at construction, before any view exists, and reads the height from the platform's own
     * dimension resource rather than the app's.
     */
    init {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }

    override fun getLayoutId() = R.layout.fragment_bmi_004

    override fun initDataObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val layoutParams = binding.statusBarView.layoutParams
        // The layout params are reassigned only when the height differs, since assigning them
        // requests a new layout pass.
        if (layoutParams.height != statusBarHeight) {
            layoutParams.height = statusBarHeight
            binding.statusBarView.layoutParams = layoutParams
        }

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun hideKeyboard(view: EditText) {
        // Any failure, such as the system service not being an InputMethodManager, is printed and
        // swallowed, so callers do not get the exception.
        try {
            //获取输入法管理器
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //获取接受事件的view的windowToken,通知系统将哪个view的输入法隐藏掉
            val windowToken = view.windowToken
            //传入0为不强制隐藏
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun lazyLoadData() {
    }
}
