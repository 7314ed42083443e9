/*
 * Runs onSuccess only for a Success result; every other result passes without any action.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.Result

internal fun startSportTaskResultContinuation(
   result: Result<*>,
   onSuccess: () -> Unit,
) {
   if (result is Result.Success) {
      onSuccess.invoke()
   }
}
