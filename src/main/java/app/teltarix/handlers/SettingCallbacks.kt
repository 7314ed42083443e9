/*
 * Serves several callback interfaces from one class, casting target on each call to whatever type
 * that method needs. A dialog confirm logs the SettingActivity out and then runs SettingsAction
 * kind 0. Item clicks go to a fragment's or an activity's static handler, chosen by kind. The
 * calendar background and run pass straight through to a BaseCalendar and a NavigationView.
 */
package app.teltarix.handlers

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.google.android.material.navigation.NavigationView
import com.ralterix.android.tools.widget.emoticons.CommonTabViewPageFragment
import com.ralterix.android.tools.widget.zodiac.ZodiacMatchActivity
import com.necer.calendar.BaseCalendar
import com.necer.painter.CalendarBackground
import org.joda.time.LocalDate
import dialog.CommonDialog

/**
 * Each method casts target on its own, so an instance works only through the methods that fit its
 * target's type.
 */
class SettingCallbacks(val kind: Int, val target: Any) : CommonDialog.OnClickListener,
    OnItemClickListener, CalendarBackground {
    override fun getBackgroundDrawable(localDate: LocalDate, currentDistance: Int, totalDistance: Int): Drawable = (target as BaseCalendar).defaultCalendarBackground
    override fun onClick() {
        val activity = target as SettingActivity
        activity.loginPresenter.logout(activity, SettingsAction(0, activity))
    }
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Only kind 2 goes to CommonTabViewPageFragment; every other kind, including the 0 used
        // for the logout dialog, casts target to ZodiacMatchActivity.
        when (kind) {
            2 -> CommonTabViewPageFragment.handleItemClick(target as CommonTabViewPageFragment, adapter, view, i)
            else -> {
                ZodiacMatchActivity.handleItemClick(target as ZodiacMatchActivity, adapter, view, i)
            }
        }
    }
    fun run(canvas: Canvas){
        (target as NavigationView).draw(canvas)
    }
}
