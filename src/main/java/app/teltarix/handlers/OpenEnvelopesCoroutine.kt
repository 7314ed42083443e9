/*
 * Asks the API to open red envelopes with an empty parameter map, run through execute.
 */
package app.teltarix.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

suspend fun OpenEnvelopesCoroutine() = execute(::OpenEnvelopesApiCoroutine)

suspend fun OpenEnvelopesApiCoroutine() = getApi().openRedEnvelopes(HashMap())
