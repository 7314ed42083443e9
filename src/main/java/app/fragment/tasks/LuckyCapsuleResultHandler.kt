/*
 * Sends the outcome of a lucky capsule request to the fragment. On Result.Success the data is set
 * as the value of rewardsLiveData, which is cast to accept any type. Any other result re-enables
 * the start button so the user can retry.
 */
package app.fragment.tasks

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleResultHandler(
    private val fragment: LuckyCapsuleFragment
) {
    suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                (fragment.rewardsLiveData as MutableLiveData<Any?>).value = result.data
            }
            else -> {
                // 请求失败时恢复按钮可点击
                fragment.startButton?.isEnabled = true
            }
        }
    }
}
