/*
 * Click handler for accepting the policy: it records acceptance in two stores, then dismisses the
 * dialog and calls onAgree. The flag goes to KvStore under "is_accept_agreement" and as a string
 * in a private SharedPreferences file.
 */
package app.dialog

import app.dialog.SpHelper as KvStore
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.SmoothCheckBox

class PolicyAgreeListener(activity: FragmentActivity, box: SmoothCheckBox?, val dialog: Dialog, val onAgree: () -> Unit) : (View) -> Unit {

    private val activity: Activity = activity

    override fun invoke(it: View) {
        KvStore.put("is_accept_agreement", true)

        val sharedPreferences: SharedPreferences = activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE)
        // commit = false applies the edit asynchronously: readable in memory at once, written to
        // disk later.
        sharedPreferences.edit(commit = false) {
            putString("policy:agree", "agree")
        }
        this.dialog.dismiss()
        onAgree.invoke()
    }


}
