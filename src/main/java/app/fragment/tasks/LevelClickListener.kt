/*
 * Click handler for a level button. Only the level equal to fragment.stormStage starts, through
 * the presenter with UnitCallback. Any other level only logs.
 */
package app.fragment.tasks

import android.util.Log
import android.view.View
import com.jallenia.teltarix.ui.fragment.MainFragment
import app.presenter.coroutines.UnitCallback

internal class LevelClickListener(
    private val level: Int,
    private val fragment: MainFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        Log.e("devlog", "点击关卡：$level 当前关卡：${fragment.stormStage}")
        if (level == fragment.stormStage) {
            fragment.getPresenter().startLevel(fragment.activity, UnitCallback)
        } else {
            Log.e("devlog", "关卡越界")
        }
    }
}
