/*
 * Click handler that dismisses its dialog; both mode branches do the same, so mode doesn't change
 * the outcome.
 */
package app.fragment.tasks

import android.app.Dialog
import android.view.View

class DialogDismissAction(val dialog: Dialog, private val mode:Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when(mode){
            0->{
                dialog.dismiss()
            }
            else ->{
                dialog.dismiss()
            }

        }

    }
}
