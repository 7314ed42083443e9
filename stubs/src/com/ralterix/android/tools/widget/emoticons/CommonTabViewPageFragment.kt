// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.emoticons.CommonTabViewPageFragment): a tool page of the library that the app names only in branches nothing reaches; it has the members they call.
package com.ralterix.android.tools.widget.emoticons

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

class CommonTabViewPageFragment : Fragment() {
    companion object {
        /** The tool's own list click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun handleItemClick(fragment: CommonTabViewPageFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }
    }
}
