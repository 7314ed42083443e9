/*
 * Makes a text span toggle a checkbox image when tapped and keeps a shared Boolean ref in step
 * with it, so code holding the same ref can read the checked state. The link text is drawn without
 * underline in a fixed dark grey.
 */
package app.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

/**
 * 可点击选中复选框的文本 Span
 * @param checkRef 勾选按钮实例引用（Ref.ObjectRef<ImageView?>）
 * @param checkedRef 勾选状态引用（Ref.BooleanRef）
 */
class CheckableSpan(
    private val checkRef: Ref.ObjectRef<ImageView>,
    private val checkedRef: Ref.BooleanRef,
    private val activity: FragmentActivity
) :
    ClickableSpan() {
    override fun onClick(p0: View) {
        // 切换按钮选中状态
        checkRef.element!!.isSelected = !checkRef.element!!.isSelected
        // The ImageView must be assigned to checkRef before the first tap, since each !! access
        // throws on null.
        val isSelected = checkRef.element!!.isSelected
        // 同步勾选状态引用
        checkedRef.element = isSelected

    }

    // 自定义链接样式
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
        textPaint.color = Color.parseColor("#333333")
    }

}
