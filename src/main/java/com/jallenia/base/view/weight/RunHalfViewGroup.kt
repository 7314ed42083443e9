package com.jallenia.base.view.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container the reward dialogs give to the feed ad shown in their lower half.
 */
class RunHalfViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
