/*
 * Adapts one wrapped object to three roles. As a wheel scroll listener it refills a lunar day
 * wheel when the month changes. As an ad renderer it starts a full-screen local reward video
 * activity. As an animated value it picks a frame animation for a list of frames. Each role casts
 * target to the type it needs, so calling a role that does not match the wrapped object throws
 * ClassCastException.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.AdToast
import ad.loader.ExtendedAdCallback
import animation.AnimatedValue
import animator.FrameAnimation
import animator.PathFrameAnimation
import animator.PointFrameAnimation
import app.core.NetworkStateCallback
import com.ralterix.android.ad.activity.LocalRewardActivity
import frames.AnimationFrame
import localad.LocalRewardCallbackHolder
import lunar.LunarDates
import reward.LocalRewardAd
import wheel.OnWheelScrollListener
import wheeladapter.ListWheelAdapter

/**
 * Behaves according to [target]: a lunar date picker, an activity that shows
 * local reward videos, or a list of animation frames.
 */
class RewardAdLauncher(val target: Any) : OnWheelScrollListener, AdRenderer, AnimatedValue {

    constructor(activity: Activity) : this(activity as Any)

    override fun onWheelScrolled(i: Int) {
        invoke(this.target as DatePickerWheels, i)
    }

    override fun render(ad: Ad, callback: AdCallback) {
        invoke(this.target as Activity, ad as LocalRewardAd, callback as ExtendedAdCallback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createStrategy(): FrameAnimation {
        val frames = target as List<AnimationFrame>
        // Only the first frame decides: static gives a point animation, otherwise a path
        // animation; an empty list throws IndexOutOfBoundsException.
        return if (frames[0].isStatic()) PointFrameAnimation(frames) else PathFrameAnimation(frames)
    }

    override fun getList(): List<*> {
        return target as List<*>
    }

    // Refills the lunar day wheel for the selected month, leap month included.
    private fun invoke(picker: DatePickerWheels, i: Int) {
        // The year wheel holds offsets from startYear, so index 3 with startYear 1990 gives 1993.
        val year: Int = picker.yearWheel.currentItem + picker.startYear
        val currentItem = picker.dayWheel.currentItem
        // A leap month of 0 means none, and then index i is month i + 1. With leap month 4,
        // indices 0 to 3 are months 1 to 4. Indices after the leap entry are month i, so index 5
        // is month 5.
        if (LunarDates.leapMonth(year) == 0 || i <= LunarDates.leapMonth(year) - 1) {
            picker.dayWheel.adapter = ListWheelAdapter(0, LunarDates.dayNames(LunarDates.monthDays(year, i + 1)))
            val lastDay = LunarDates.monthDays(year, i + 1) - 1
            // Keeps the day selection inside the new month: day index 29 in a 29-day month is
            // clamped to 28.
            if (currentItem > lastDay) {
                picker.dayWheel.setCurrentItem(lastDay)
            }
        } else if (picker.monthWheel.currentItem == LunarDates.leapMonth(year)) {
            // The leap entry follows its month: with leap month 4 it is index 4. Leap month
            // lengths come from leapMonthDays, not monthDays.
            picker.dayWheel.adapter = ListWheelAdapter(0, LunarDates.dayNames(LunarDates.leapMonthDays(year)))
            val lastDay: Int = LunarDates.leapMonthDays(year) - 1
            if (currentItem > lastDay) {
                picker.dayWheel.setCurrentItem(lastDay)
            }
        } else {
            picker.dayWheel.adapter = ListWheelAdapter(0, LunarDates.dayNames(LunarDates.monthDays(year, i)))
            val lastDay = LunarDates.monthDays(year, i) - 1
            if (currentItem > lastDay) {
                picker.dayWheel.setCurrentItem(lastDay)
            }
        }
    }

    private fun invoke(activity: Activity, ad: LocalRewardAd, callback: ExtendedAdCallback) {
        // Without network it shows a toast and reports status -99 to the callback instead of
        // launching.
        if (!NetworkStateCallback.networkState.value) {
            AdToast.show(activity, "当前网络状态不佳")
            callback.onStatus(-99)
            return
        }
        // The callback cannot travel in the intent, so it is stored in a shared holder before the
        // activity starts; a later launch replaces it.
        LocalRewardCallbackHolder.callback = callback
        val videoBean = ad.videoBean
        val intent = Intent(activity, LocalRewardActivity::class.java)
        // The player loops with sound on, and a countdown value of 10 is passed as an extra.
        intent.putExtra("loop_player", true)
        intent.putExtra("is_mute", false)
        intent.putExtra("countdown_time", 10)
        intent.putExtra("videoUrl", videoBean.videoUrl)
        intent.putExtra("jumpType", videoBean.jumpType)
        intent.putExtra("jumpUrl", videoBean.jumpUrl)
        intent.putExtra("imageUrl", videoBean.imgUrl)
        activity.startActivity(intent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun isSingleAd(): Boolean {
        val frames = target as List<AnimationFrame>
        // True only for exactly one static frame. The size check runs first, so an empty list
        // returns false instead of throwing.
        return frames.size == 1 && frames[0].isStatic()
    }
}
