package dialog

/**
 * A CommonDialog button that has nothing to undo: the dialog closes itself.
 */
class CloseOnlyListener : CommonDialog.OnClickListener {
    override fun onClick() {
    }
}
