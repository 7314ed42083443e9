// Stand-in for the maker's tools library click listener (com.ralterix.android.tools.base.IndexedClickListener), not served.
package com.ralterix.android.tools.base

import android.content.Context
import android.view.View

/**
 * Click listener picked by [index]; 3 is a house feed ad's link button, whose [target] is its
 * FeedBean. The bean carries no landing page the tree reads, so the click leads nowhere.
 */
class IndexedClickListener(val index: Int, val target: Any, val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
