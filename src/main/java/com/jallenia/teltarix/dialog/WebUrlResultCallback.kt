package com.jallenia.teltarix.dialog

import android.content.Intent
import android.util.Log

/**
 * On success the URL goes along as the "url" extra; on failure only a log line is written.
 */
class WebUrlResultCallback(private val intent: Intent, private val dialog: CertificationDialog) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, url: String) {
        if (success) {
            //获取到Url
            intent.putExtra("url", url)
            // When the dialog has no activity the page is not opened.
            dialog.activity?.startActivity(intent)
        } else {
            Log.e("TAG", "setViewData: 网络错误")
        }
    }
}
