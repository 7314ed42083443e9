// Stand-in for Material Components' SearchView (com.google.android.material.search.SearchView, material 1.8+; the build is held at 1.4.0): a search panel that can be hidden.
package com.google.android.material.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
