package dialog

/**
 * The app's merged CommonDialog listener. Kind 4 (the only kind constructed) is a cancel button
 * that has nothing to undo: the dialog closes itself.
 */
class CloseOnlyListener(private val kind: Int) : CommonDialog.OnClickListener {
    override fun onClick() {
    }
}
