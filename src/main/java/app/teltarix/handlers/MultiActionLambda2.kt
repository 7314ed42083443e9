/*
 * Runs one of seven actions for several screens from one Function1, chosen by the constructor's
 * type code. The listener is cast to whatever screen the branch needs, and only the lucky-draw
 * branch reads the argument. The branches build a copy-to-clipboard group dialog and check phone
 * binding, reloading the cached user from shared preferences when needed. They also select the
 * 1000-step race option, open the withdrawal screen, start the draw animation or dismiss a dialog.
 * A listener of the wrong kind for its code throws at the cast.
 */
package app.teltarix.handlers

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.EarnFragment
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.csch.moneywalk.R
import com.google.gson.Gson
import app.session.UserCache
import app.fragment.tasks.FragmentAnimatorEndListener
import app.fragment.tasks.LuckAnimatorListener
import app.fragment.tasks.LuckGoldAction
import config.ConfigUtil
import app.util.ToastUtil
import app.dialog.setDebouncedClick

// Shared callback; `type` selects the action and the expected kind of `listener`.
class MultiActionLambda2(
    private val listener: View.OnCreateContextMenuListener,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Codes outside 0 to 5 fall to the else branch, which needs a Dialog as the listener.
        when (type) {
            0 -> {
                val activity = listener as ClockInActivity
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_qq_dialog, null)
                ConfigUtil.isHuawei()
                val copyView: View = view.findViewById(R.id.tv_copy)
                copyView.setDebouncedClick(2000L) {
                    val clipboard =
                        dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The text is read at click time through dialog.findViewById. That search
                    // covers the content view set at 183, and the result is trimmed before it is
                    // copied.
                    val text = dialog.findViewById<TextView>(R.id.tv_qq_group).text.toString().trim()
                    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
                    ToastUtil.show("复制成功 \uD83D\uDE0A")
                    dialog.dismiss()
                }
                val closeView: View = view.findViewById(R.id.iv_close)
                closeView.setDebouncedClick(2000L) {
                    dialog.dismiss()
                }
                dialog.setContentView(view)
                dialog.show()
            }
            1 -> {
                val context: Context = listener as PersonalActivity
                // The user is loaded lazily. Only when the cache is null and the stored JSON is
                // non-empty is that JSON parsed into UserCache.cachedUser. Otherwise the cache
                // stays unchanged.
                if (UserCache.cachedUser == null) {
                    val string = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (string != null && string.length != 0) {
                        UserCache.cachedUser = Gson().fromJson<UserBean>(
                            string,
                            UserCache.UserBeanTypeToken().type
                        )
                    }
                }
                // If the cache is still null, a new UserBean is checked instead. Any bindMobile
                // value other than 1 opens phone login.
                if ((UserCache.cachedUser ?: UserBean()).bindMobile != 1) {
                    context.startActivity(Intent(context, PhoneLoginActivity::class.java))
                }
            }
            2 -> {
                val activity = listener as RaceActivity
                // Choosing 1000 again does nothing. Otherwise the step target, the three selection
                // flags and the view are updated together.
                if (activity.stepNumber != 1000) {
                    activity.stepNumber = 1000
                    activity.tv_1000.isSelected = true
                    activity.tv_3000.isSelected = false
                    activity.tv_8000.isSelected = false
                    activity.updateView()
                    // Only this package recolors the options. The selected one becomes black and
                    // the rest white.
                    if (activity.packageName == "com.cssf.walkprofit") {
                        activity.tv_1000.setTextColor(Color.BLACK)
                        activity.tv_3000.setTextColor(Color.WHITE)
                        activity.tv_8000.setTextColor(Color.WHITE)
                    }
                }
            }
            3 -> {
                // Like branch 5, this opens the withdrawal screen with the fragment's host
                // activity as context.
                val fragment = listener as EarnFragment
                fragment.startActivity(Intent(fragment.activity, WithDrawActivity::class.java))
            }
            4 -> {
                // For this code, p1 must be a GetLuckBean; its index is the slot where the spin
                // ends.
                val mBean = p1 as GetLuckBean
                val index = mBean.index
                val fragment = listener as LuckFragment
                // Each draw takes one from both today's count and the total remaining count. Here
                // !! throws if luckBean is null.
                fragment.luckBean!!.todayLeftNumber--
                fragment.luckBean!!.remainNumber--
                fragment.luckBean!!.timeSlot = mBean.timeSlot
                fragment.luckBean!!.mobileFragment = mBean.mobileFragment
                // Clamping stops the counts from going negative. For example, a todayLeftNumber of
                // 0 drops to -1 and is reset to 0.
                if (fragment.luckBean!!.todayLeftNumber < 0) {
                    fragment.luckBean!!.todayLeftNumber = 0
                }
                if (fragment.luckBean!!.remainNumber < 0) {
                    fragment.luckBean!!.remainNumber = 0
                }
                // This is built before the animation and given, with the fragment, to the listener
                // added at 247.
                val goldAction = LuckGoldAction(fragment, mBean)
                // Spins through whole rounds of 8 slots and stops on the drawn index.
                val animator = ValueAnimator.ofInt(
                    fragment.currentIndex,
                    fragment.columnCount * 8 + index
                ).setDuration(2000L)
                // The lit slot (highlightIndex) moves with the animation and stops on index.
                // With columnCount 3 and index 5, values run from currentPosition to 29
                // over 2000 ms.
                animator.addUpdateListener(LuckAnimatorListener(fragment))
                animator.addListener(FragmentAnimatorEndListener(fragment, goldAction))
                // The new count values are already stored on luckBean before the animation starts.
                animator.start()
            }
            5 -> {
                // Same action as branch 3, but from MyFragment.
                val fragment = listener as MyFragment
                fragment.startActivity(Intent(fragment.activity, WithDrawActivity::class.java))
            }
            else -> (listener as Dialog).dismiss()
        }
    }
}
