/*
 * Centered dialog with a toast-style animation whose body is a caller-supplied layout inflated
 * into a fixed container.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.csch.moneywalk.R
import com.ralterix.android.tools.base.CustomBaseDialog

/**
 * 金币广告弹窗
 * */
internal class CoinAdBottomDialog(context: Context, @StyleRes theme: Int = R.style.CommonCloseDialogTheme) :
    CustomBaseDialog(context, theme) {

    private val containerLayout by lazy {
        findViewById<ViewGroup?>(R.id.ll_ui_container)
    }

    /**
     * The content view is set here so that the later lazy container lookup can find its view.
     */
    init {
        setContentView(R.layout.ui_coin_ad_bottom_dialog)
        //弹窗动画
        setWindowAnimations(android.R.style.Animation_Toast)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutId:Int){
        // Passing the container gives the inflated root its layout params, and attachToRoot is
        // false because the private overload adds the view itself.
        setCustomView(LayoutInflater.from(context).inflate(layoutId, containerLayout, false))

    }

    private fun setCustomView(view:View){
        // If the container is not found, the view is not added and nothing is shown.
        containerLayout?.addView(view)
    }

}
