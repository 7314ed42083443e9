// Stand-in for the maker's extra-info SDK view (com.ralterix.android.extrainfo), not served here.
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The box the extra-info rows are put into. */
open class ExtraInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
