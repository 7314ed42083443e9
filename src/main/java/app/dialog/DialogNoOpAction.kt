/*
 * Supplies one shared do-nothing callback for APIs that require a (Dialog) -> Unit.
 */
package app.dialog

import android.app.Dialog

/**
 * 占位动作：(Dialog) -> Unit 的空实现
 */
class DialogNoOpAction : (Dialog) -> Unit {
    companion object {
        // 单例，避免重复创建
        val instance: DialogNoOpAction = DialogNoOpAction()
    }

    // 仅占位，不做任何事
    override fun invoke(p1: Dialog) = Unit
}
