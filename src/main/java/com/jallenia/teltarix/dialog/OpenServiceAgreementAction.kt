/*
 * Builds a WebViewActivity intent from the dialog's activity, then runs fetchWebUrl in a new
 * main-dispatcher coroutine; WebUrlResultCallback adds the fetched URL and starts the activity on
 * success.
 */
package com.jallenia.teltarix.dialog

import android.content.Intent
import com.jallenia.base.view.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import withdraw.fetchWebUrl

class OpenServiceAgreementAction(private val dialog: CertificationDialog) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            dialog.activity, WebViewActivity::class.java
        )
        val result = WebUrlResultCallback(intent, dialog)
        CoroutineScope(Dispatchers.Main).launch { fetchWebUrl(result) }
    }
}
