/*
 * Shows the about screen: a back button, a version line, an optional extra-info block and three
 * links. The extra-info block and the privacy and agreement links all open WebViewActivity with
 * the target in the "url" extra, while the service link opens a dialog; every link tap is
 * debounced over 2000 ms.
 */
package com.jallenia.teltarix.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.databinding.ActivityAboutBinding
import com.csch.moneywalk.R
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.extrainfo.ExtraInfoLoader
import app.dialog.AppConfig
import app.dialog.setDebouncedClick
import app.fragment.tasks.ClockinDialogClickListener
import app.fragment.tasks.DialogDismissAction
import kotlin.jvm.internal.Ref
import app.config.UrlConfig

class AboutActivity : BaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.rl_top)
            .init()

        // The back icon uses a plain click listener, unlike the debounced links.
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Shows version, ad channel and channel separated by spaces.
        binding.tvVersion.text = "v${AppConfig.version} ${AppConfig.adChannel} ${AppConfig.channel}"

        // The loader gets lifecycleScope plus the project and client ids; the callback opens
        // nothing when info.link is null.
        ExtraInfoLoader(binding.extraInfoLayout).onExtraInfoVisible(
            lifecycleScope,
            AppConfig.projectId,
            AppConfig.appClient
        ) { info ->
            info.link?.let { infoLink ->
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", infoLink)
                startActivity(intent)
            }
        }
        binding.tvPolicy.setDebouncedClick(2000L) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", UrlConfig.privacyPolicyUrl())
            startActivity(intent)
        }
        binding.tvProtocol.setDebouncedClick(2000L) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", UrlConfig.userAgreementUrl())
            startActivity(intent)
        }
        binding.tvService.setDebouncedClick(2000L) {
            // A fresh dialog and view are built on every tap. The same dialog goes to both
            // listeners, and confirmState starts empty and is shared only with the confirm
            // listener.
            val dialog = Dialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_save_qr_code, null)
            val confirmState = Ref.ObjectRef<Any?>()
            view.findViewById<View>(R.id.must_confirm_any)
                .setDebouncedClick(2000L, ClockinDialogClickListener(confirmState, this, dialog, 1))
            view.findViewById<View>(R.id.iv_close)
                .setDebouncedClick(2000L, DialogDismissAction(dialog, 1))
            dialog.setContentView(view)
            dialog.window?.let { window ->
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
                window.setBackgroundDrawableResource(R.color.transparent)
                window.attributes = attributes
            }
            // Besides the close icon, a tap outside the dialog also cancels it.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    override fun initDataObserver() {
    }
}
