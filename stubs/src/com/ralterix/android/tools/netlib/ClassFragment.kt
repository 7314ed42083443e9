// Stand-in for the maker's tools library (com.ralterix.android.tools.netlib.ClassFragment): a tool page of the library that the app names only in branches nothing reaches; it has the members they call.
package com.ralterix.android.tools.netlib

import android.view.View
import androidx.fragment.app.Fragment

class ClassFragment : Fragment() {
    companion object {
        /** The tool's own click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun handleClick(fragment: ClassFragment, view: View) {
        }
    }
}
