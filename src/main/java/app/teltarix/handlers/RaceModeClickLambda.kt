/*
 * Two click handlers. caseIndex 0 dismisses the Dialog held in target. Any other index switches a
 * RaceFragment to the 8000-step mode. target is typed as View.OnCreateContextMenuListener so it
 * can hold either a Dialog or a Fragment; MixedClickLambda uses case 0 for its rule dialog's
 * button.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.teltarix.ui.fragment.RaceFragment
import kotlin.jvm.internal.Lambda

/**
 * 按 caseIndex 分发的点击 Lambda
 *
 *   0 → 关闭 Dialog
 *   其它 → RaceFragment：切换到 8000 步
 */
class RaceModeClickLambda(
    val target: View.OnCreateContextMenuListener,
    val caseIndex: Int
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        // ── 0: 关闭 Dialog ──────────────────────────────────────────────────
        0 -> {
            p1 as View
            val dialog = target as Dialog
            dialog.dismiss()
            Unit
        }

        // ── 其它: RaceFragment 切换到 8000 步 ───────────────────────────────
        else -> {
            p1 as View
            val fragment = target as RaceFragment
            // Only a real mode change updates the labels, shows ivStage3 alone and reloads;
            // tapping 8000 again does nothing.
            if (fragment.raceStep != 8000) {
                fragment.raceStep = 8000
                fragment.race1000Text.isSelected = false
                fragment.race3000Text.isSelected = false
                fragment.race8000Text.isSelected = true
                fragment.ivStage1?.visibility = View.GONE
                fragment.ivStage2?.visibility = View.GONE
                fragment.ivStage3?.visibility = View.VISIBLE
                fragment.loadRaceData()
            }
            Unit
        }
    }
}
