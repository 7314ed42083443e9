/*
 * Calls onDone first, then opens the red envelopes in the activity's coroutine scope, sending the
 * result to RedEnvelopeResultCollector or the error to RedEnvelopeErrorHandler.
 */
package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity
import kotlinx.coroutines.launch

class OpenEnvelopesAction(val onDone: () -> Any?, val activity: OpenRedEnvelopesActivity) : () -> Unit {
    override fun invoke() {
        onDone.invoke()
        activity.launch {
            LaunchCoroutine(::OpenEnvelopesCoroutine, { RedEnvelopeResultCollector(it, activity)() }, { RedEnvelopeErrorHandler().handle(it) })

        }
    }
}
