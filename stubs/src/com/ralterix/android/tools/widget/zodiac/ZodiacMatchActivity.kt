// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.zodiac.ZodiacMatchActivity): a tool screen of the library that the app names only in branches nothing reaches; it has the members they call.
package com.ralterix.android.tools.widget.zodiac

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ZodiacMatchActivity : AppCompatActivity() {
    companion object {
        /** The tool's own list click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun handleItemClick(activity: ZodiacMatchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }
    }
}
