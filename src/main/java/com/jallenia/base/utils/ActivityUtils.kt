/*
 * Starts activities from any Context. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
 * non-Activity context, so both helpers add it then.
 */
package com.jallenia.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.dialog.AppConfig
import com.jallenia.base.view.activity.WebViewActivity

object ActivityUtils {

    /** Opens cls; the extras of intent (if given) go along. */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(context: Context, cls: Class<out Activity>, intent: Intent? = null) {
        val target = Intent(context, cls)
        // Only the extras are copied; the given intent's action, data and flags are not.
        intent?.extras?.let { target.putExtras(it) }
        if (context !is Activity) target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }

    // 隐私政策页面
    @JvmStatic
    fun gotoPrivacyActivity(context: Context) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.WEB_TITLE, "隐私政策")
        intent.putExtra(WebViewActivity.WEB_URL, AppConfig.policyUrl)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
