/*
 * On Result.Success, sets the data as the value of barrierLiveData, which is cast to accept any
 * type. Other results are ignored, so the LiveData keeps its previous value.
 */
package app.fragment.tasks

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.StepClockinFragment

class StepClockinResultHandler(
    private val fragment: StepClockinFragment
) {
    suspend operator fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            (fragment.barrierLiveData as MutableLiveData<Any?>).value = result.data
        }
    }
}
