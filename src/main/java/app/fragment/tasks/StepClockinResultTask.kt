/*
 * On Result.Success, writes its data into the fragment's clockinInfoLiveData through a
 * MutableLiveData cast; other results leave it unchanged, and setting value must happen on the
 * main thread.
 */
package app.fragment.tasks

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.StepClockinFragment

/**
 * 结果处理任务
 */
class StepClockinResultTask(private val fragment: StepClockinFragment) {
    fun run(result: Result<*>) {
        if (result is Result.Success<*>) {
            (fragment.clockinInfoLiveData as MutableLiveData<Any?>).value = result.data
        }
    }
}
