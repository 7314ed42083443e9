// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.traffic.CheckToggleListener): toggles a check icon and keeps the shared flag equal to its state.
package com.ralterix.android.tools.widget.traffic

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class CheckToggleListener(
    private val kind: Int,
    private val checkRef: Ref.ObjectRef<ImageView>,
    private val checkedRef: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val check = checkRef.element
        check.isSelected = !check.isSelected
        checkedRef.element = check.isSelected
    }
}
