// Stand-in for the maker's tools library (com.ralterix.android.tools.common.ext.toColor): parses a "#RRGGBB" / "#AARRGGBB" string into a colour int.
package com.ralterix.android.tools.common.ext

import android.graphics.Color

fun String.toColor(): Int = Color.parseColor(this)
