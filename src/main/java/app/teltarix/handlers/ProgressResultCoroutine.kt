package app.teltarix.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity

// Publishes a successful progress result to the activity's live data.
fun progressResultCoroutine(activity: OpenRedEnvelopesActivity): suspend (Result<*>) -> Unit = { result ->
    if (result is Result.Success) {
        (activity.stormLiveData as MutableLiveData<Any?>).value = result.data
    }
}
