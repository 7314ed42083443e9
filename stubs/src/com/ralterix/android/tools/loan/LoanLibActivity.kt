// Stand-in for the maker's tools library (com.ralterix.android.tools.loan.LoanLibActivity): a tool screen of the library that the app names only in branches nothing reaches; it has the members they call.
package com.ralterix.android.tools.loan

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class LoanLibActivity : AppCompatActivity() {
    companion object {
        /** The tool's own click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun handleClick(activity: LoanLibActivity, view: View) {
        }

        /** The tool's own click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun onResetClick(activity: LoanLibActivity, view: View) {
        }

        /** The tool's own click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun onCalculateClick(activity: LoanLibActivity, view: View) {
        }
    }
}
