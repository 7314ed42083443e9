/*
 * Base DialogFragment that shows a full-screen, top-gravity, transparent window inflated from a
 * layout resource, with subclasses wiring the views in bindLayout. The steps run in order:
 * onCreate sets the style, onCreateDialog adds back-key handling, onCreateView inflates into
 * rootView, onViewCreated sets up the status bar and then calls bindLayout, and onStart sizes the
 * window. show commits the add transaction allowing state loss and dismiss dismisses allowing
 * state loss, so neither throws after the host has saved its state.
 */
package com.jallenia.teltarix.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.csch.moneywalk.R
import com.gyf.immersionbar.ImmersionBar

/**
 *
 *  Dialog封装
 */

open class QQClearDialog : DialogFragment {


    constructor() {
        // -1 means no layout, so onCreateView inflates nothing.
        layoutResId = -1
    }

    constructor(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    private val animateWindow = true

    @LayoutRes
    val layoutResId: Int
    protected var rootView: View? = null

    open fun bindLayout(viewLayout: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it is applied here.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun dismiss() {
        // Allowing state loss keeps a dismiss after the host saved state from throwing.
        super.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed and dismisses only when cancelable; returning false otherwise
                // leaves the key to the dialog's default handling.
                if (isCancelable) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The base call returns null unless the superclass supplies a view, so inflation happens
        // only for a positive id; with no view, onViewCreated and bindLayout are not called.
        if (rootView == null && layoutResId > 0) {
            rootView = inflater.inflate(layoutResId, container, false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Without a dialog window there is nothing to size or style.
        if (window == null) return
        window.decorView.setPadding(0, 0, 0, 0) //消除边距
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = mGravity
        // animateWindow is a constant true, so the input-method animation style always applies.
        lp.windowAnimations =
            if (animateWindow) android.R.style.Animation_InputMethod else -1
        window.attributes = lp
    }

    private val mGravity = Gravity.TOP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark status bar icons over a transparent status bar are set before the subclass binds
        // its views.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.statusBarDarkFont = true
        immersionBar.barParams.statusBarColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        immersionBar.init()
        // rootView is non-null here because onViewCreated runs only after onCreateView returned a
        // view.
        bindLayout(rootView!!)
    }

    /**
     * The two private DialogFragment flags are set by reflection, as the base show sets them, and
     * then the add is committed allowing state loss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If a field cannot be found or set, the stack trace is printed and showing continues.
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val transaction = manager.beginTransaction()
        //allowingStateLoss
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }
}
