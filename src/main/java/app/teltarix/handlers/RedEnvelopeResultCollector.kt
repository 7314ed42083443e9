/*
 * Copies the data of a Result.Success into the activity's barrierLiveData and leaves it unchanged
 * for any other result. LiveData.setValue requires the main thread, so invoke must run there.
 */
package app.teltarix.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity

/** 結果為 Success 時，將數據寫入 LiveData。*/
class RedEnvelopeResultCollector(
    private val result: Result<*>,
    private val activity: OpenRedEnvelopesActivity
) {
    suspend operator fun invoke() {
        when (result) {
            is Result.Success -> (activity.barrierLiveData as MutableLiveData<Any?>).setValue(result.data)
            else -> {}
        }
    }
}
