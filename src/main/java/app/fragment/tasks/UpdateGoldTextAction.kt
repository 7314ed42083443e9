/*
 * Sets doubleSigned to 1 on earnGoldBean, redraws the sign section, and copies the cached point
 * and money into the two text views. It throws if earnGoldBean is null.
 */
package app.fragment.tasks

import app.dialog.AppContextHolder
import app.session.UserCache
import com.jallenia.teltarix.ui.fragment.EarnFragment

internal class UpdateGoldTextAction(private val fragment: EarnFragment) : Function0<Unit> {
    override fun invoke() {
        checkNotNull(fragment.earnGoldBean).doubleSigned = 1
        fragment.updateSignSection()
        fragment.tv_total_gold.text =
            UserCache.getUserInfo(AppContextHolder.instance).point.toString();
        fragment.tv_money.text =
            UserCache.getUserInfo(AppContextHolder.instance).money.toString();

    }
}
