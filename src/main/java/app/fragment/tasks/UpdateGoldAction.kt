/*
 * Callback run after a gold exchange. It saves the value held in the shared IntRef, then refreshes
 * the gold button from what storage returns, so the button shows the stored figure rather than the
 * in-memory one.
 */
package app.fragment.tasks

import com.jallenia.teltarix.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref
import storage.GoldStorage
import app.dialog.AppContextHolder

class UpdateGoldAction(private val goldRef: Ref.IntRef, private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        // 1. 持久化金币到本地存储
        GoldStorage.saveGold(
                AppContextHolder.accessor.getAppContextProvider().getContext(),
                goldRef.element
            )

            // 2. 根据新金币数额刷新 UI 上的金币按钮文字
            val currentSavedGold =
                GoldStorage.getGold(
                    AppContextHolder.accessor.getAppContextProvider().getContext())
            fragment.updateGoldButton(currentSavedGold)
        }
    }
