package androidx.appcompat.view.menu

import dialog.CommonDialog

/**
 * The app's merged CommonDialog listener. Kind 4 (the only kind constructed) is a cancel button
 * that has nothing to undo: the dialog closes itself.
 */
class a_2(private val kind: Int) : CommonDialog.OnClickListener {
    override fun onClick() {
    }
}
