/*
 * Builds a Dialog in common_dialog style from dialog_common_layout and sets its title and text.
 * Cancel only dismisses. Agree picks a settings intent by Android version, tries to start it, and
 * dismisses whether or not the start worked.
 */
package com.jallenia.teltarix.ui.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.csch.moneywalk.R

/**
 * Asks the user to turn notifications on (dialog_common_layout): agree opens the app's
 * notification settings, cancel closes the dialog.
 */
class NotificationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Activity is fetched once, so the click lambda later uses this same reference rather
        // than calling requireActivity again.
        val activity = requireActivity()
        val dia = Dialog(activity, R.style.common_dialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_layout, null)
        view.findViewById<TextView>(R.id.tvTitle).text = "开启通知"
        view.findViewById<TextView>(R.id.tvContent).text = "开启通知，打卡时间到了提醒您领取打卡奖励"
        view.findViewById<TextView>(R.id.tvDisAgree).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tvAgree).apply {
            text = "去开启"
            setOnClickListener {
                // From Android 8.0 (API 26) there is a per-app notification settings screen,
                // chosen by the package extra. Older versions get the app's details page,
                // addressed by a package: URI.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                }
                // A failed start, such as ActivityNotFoundException when nothing handles the
                // intent, is swallowed, and the dialog still closes.
                runCatching { activity.startActivity(intent) }
                dismiss()
            }
        }
        dia.setContentView(view)
        return dia
    }
}
