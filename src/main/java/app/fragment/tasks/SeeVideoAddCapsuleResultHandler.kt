/*
 * Applies the capsule-count response to LuckyCapsuleFragment. Only a Result.Success has any
 * effect: its data replaces the value of infoLiveData through a cast to MutableLiveData, then
 * drawCapsule runs; other results change nothing.
 */
package app.fragment.tasks

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.LuckyCapsuleFragment

/**
 * LuckyCapsuleFragment「看视频增加幸运宝箱次数」请求的结果回调：
 * 成功时把返回数据写入 infoLiveData，并调用 [LuckyCapsuleFragment.drawCapsule]。
 */
internal suspend fun seeVideoAddCapsuleResultHandler(
    result: Result<*>,
    fragment: LuckyCapsuleFragment,
) {
    if (result is Result.Success) {
        (fragment.infoLiveData as MutableLiveData<Any?>).value = result.data
        fragment.drawCapsule()
    }
}
