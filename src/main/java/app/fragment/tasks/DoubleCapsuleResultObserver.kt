/*
 * Handles a network result for the capsule fragment: a success writes its data into
 * barrierLiveData, and any other result is ignored.
 */
package app.fragment.tasks

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.LuckyCapsuleFragment

class DoubleCapsuleResultObserver(private val fragment: LuckyCapsuleFragment) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(result: Result<Any?>) {
        // Setting value on LiveData must happen on the main thread.
        when (result) {
            is Result.Success -> {
                (fragment.barrierLiveData as MutableLiveData<Any?>).value = result.data
            }

            else -> {}
        }
    }
}
