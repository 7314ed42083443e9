package app.fragment.tasks

import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.main.MainActivity

/**
 * Throws if the fragment's activity is null or not a MainActivity. The reward is shown from
 * runFlaggedTask's success callback.
 */
class LuckGoldAction(private val luckFragment: LuckFragment, private val bean:GetLuckBean) : Function0<Unit> {
    override fun invoke() {
            (luckFragment.activity as MainActivity).runFlaggedTask(
                only = false,
                onSuccess = DeferredAction(luckFragment, bean, 0)
            )
    }
}
