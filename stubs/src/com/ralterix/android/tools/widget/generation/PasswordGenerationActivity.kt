// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.generation.PasswordGenerationActivity): the password generator's two clicks, on the view that shows the password.
package com.ralterix.android.tools.widget.generation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.security.SecureRandom

class PasswordGenerationActivity : AppCompatActivity() {
    companion object {
        private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789!@#$%&*"
        private const val LENGTH = 12

        /** Puts a new random password into the password view. */
        @JvmStatic
        fun onGenerateClick(target: View, view: View) {
            val random = SecureRandom()
            val password = (1..LENGTH).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
            (target as? TextView)?.text = password
        }

        /** Copies the shown password to the clipboard. */
        @JvmStatic
        fun handleClick(target: View, view: View) {
            val text = (target as? TextView)?.text ?: return
            val clipboard = target.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("password", text))
        }
    }
}
