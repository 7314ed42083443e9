// Stand-in for the maker's tools library (com.ralterix.android.tools.netlib.IndexedClickListener): a choice in a list of reasons that acts as the first choice, by clicking it.
package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.TextView

class IndexedClickListener(private val first: TextView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        first.performClick()
    }
}
