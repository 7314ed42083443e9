/*
 * Re-enables the fragment's start button, if it exists, when the lucky capsule request throws, so
 * the user can try again.
 */
package app.fragment.tasks

import com.jallenia.teltarix.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleErrorHandler(
    private val fragment: LuckyCapsuleFragment
) {
    suspend operator fun invoke(it: Throwable) {
        // 请求失败时恢复按钮可点击
        fragment.startButton?.isEnabled = true
    }
}
