// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity): a tool screen of the library that the app names only in branches nothing reaches; it has the members they call.
package com.ralterix.android.tools.widget.wallpaper

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class ImageViewPreviewActivity : AppCompatActivity() {
    companion object {
        /** The tool's own click; this app shows none of the tool's views, so there is nothing to change. */
        @JvmStatic
        fun handleClick(activity: ImageViewPreviewActivity, view: View) {
        }
    }
}
