/*
 * Shows a six-day sign-in streak and lets the user take a doubled reward for the current day.
 * initView creates the presenter, starts the gold request when no bean is held, and collects the
 * six day views in order. onEarnGoldLoaded stores the bean and draws it with refreshSignState,
 * which reads earnGold and itemViews and so needs both to be set first. Each successful double
 * sign marks the bean, posts an UpdateUserInformationEvent, resets the "signInfo" key to 0L and
 * redraws the page.
 */
package com.jallenia.teltarix.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.teltarix.databinding.ActivityMyGoldBinding
import view.EarnFragmentViewInterface
import app.presenter.coroutines.EarnGoldDataErrorHandler
import app.presenter.coroutines.EarnSignRequest
import app.presenter.coroutines.EarnGoldTask
import app.teltarix.handlers.ActivityClickListener2
import app.teltarix.handlers.SwitchClickListener
import app.session.UserCache
import app.dialog.AppContextHolder
import app.dialog.GoldCalculator
import app.dialog.SpHelper as KvStore
import app.dialog.setDebouncedClick

/**
 * 我的金币
 */
class MyGoldActivity : BaseActivity<BaseViewModel<*>, ActivityMyGoldBinding>(),
    EarnFragmentViewInterface {

    /**
     * Created in initView; the gold request and every double sign go through it, so nothing may
     * use it before initView runs.
     */
    lateinit var presenter: EarnFragmentPresenter
    /**
     * Null until onEarnGoldLoaded runs; refreshSignState and the double-sign callbacks require it
     * to be set.
     */
    var earnGold: EarnGoldBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gold
    }

    override fun initView() {
        presenter = EarnFragmentPresenter(this)
        if (earnGold == null) {
                presenter.launch({ EarnSignRequest()() }, EarnGoldTask(presenter)::invoke, EarnGoldDataErrorHandler()::handle)
        }
        getDataBinding().btnTitleAction.setOnClickListener(ActivityClickListener2(0, this))
        // The position in itemViews is the day index that refreshSignState compares with the
        // signed count and uses to pick from rewardAmounts.
        itemViews.add(getDataBinding().itemDay1.root)
        itemViews.add(getDataBinding().itemDay2.root)
        itemViews.add(getDataBinding().itemDay3.root)
        itemViews.add(getDataBinding().itemDay4.root)
        itemViews.add(getDataBinding().itemDay5.root)
        itemViews.add(getDataBinding().itemDay6.root)
        BaseActivity.loadAd(this, getDataBinding().flAd)

    }

    override fun initDataObserver() {

    }

    /**
     * Stores the bean, double-signs at once when the launching intent carries autoSign=true, and
     * then draws the page.
     */
    override fun onEarnGoldLoaded(earnGold: EarnGoldBean?) {
        this.earnGold = earnGold
        if (intent.getBooleanExtra("autoSign", false)) {
            val doubleSignedSecret = earnGold!!.doubleSignedSecret
            // The final argument is false here, while the current day's item click passes true.
            presenter.doubleSign(this, doubleSignedSecret, {
                earnGold.doubleSigned = 1
                EventDispatcher.getDefault().post(UpdateUserInformationEvent(false, true))
                KvStore.put("signInfo", 0L)
                refreshSignState()
            }, false)
        }
        // Runs without waiting for the double sign, so the page first shows the undoubled state
        // and is redrawn by the callback on success.
        refreshSignState()

    }

    /** The sign button's double sign granted: the same redraw as the autoSign path. */
    class DoubleSignRefresh(private val activity: MyGoldActivity) : () -> Unit {
        /**
         * Repeats the autoSign callback's steps on the activity's held bean.
         */
        override fun invoke() {
            activity.earnGold!!.doubleSigned = 1
            EventDispatcher.getDefault().post(UpdateUserInformationEvent(false, true))
            KvStore.put("signInfo", 0L)
            activity.refreshSignState()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshSignState() {

        // A streak of 0 is shown as 1; any other value is shown unchanged.
        val continuityDays = earnGold!!.continuityDays.let {
            if (it == 0) 1 else earnGold!!.continuityDays
        }
        getDataBinding().tvContinuityDays.text = Html.fromHtml("已连续签到<font color='#FF1E00'>${continuityDays}</font>天")
        // Counts the days before the current one. For example, continuityDays 3 gives 2, so items
        // 0 and 1 draw as signed and item 2 is today. Negative results are raised to 0.
        var signedCount = earnGold!!.continuityDays - 1
        signedCount = if (signedCount < 0) 0 else signedCount
        if ((earnGold?.continuityDays ?: 0) >= 6) {
            getDataBinding().tvSignState.text = "已签到"
        }
        for (i in itemViews.indices) {
            val itemView = itemViews[i]
            val ivGold = itemView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val ivDoubleSign = itemView.findViewById<ImageView>(R.id.iv_double_sign)
            val tvGold = itemView.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvDesc = itemView.findViewById<TextView>(R.id.tv_seize_gold_des)
            val ivAdDesc = itemView.findViewById<ImageView>(R.id.iv_ad)
            // Each day's amount comes from the cached user's point and startDoublePoint plus the
            // base amount at the same index. Only six of the seven base amounts are reached here.
            tvGold.text =
                "${
                    GoldCalculator.calculate(
                        UserCache.getUserInfo(AppContextHolder.getContext()).point,
                        UserCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint,
                        rewardAmounts[i]
                    )
                }金币" // 填充实际获取到的金币数

            if (i < signedCount) {
                // 已签到，灰色状态
                ivGold.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                tvDesc.text = "已签到"
                tvDesc.setTextColor(Color.parseColor("#999999"))
                tvGold.setTextColor(Color.parseColor("#999999"))
                ivAdDesc.visibility = View.GONE
            } else if (i == signedCount) {
                if (earnGold!!.doubleSigned == 0) {
                    ivGold.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                    ivDoubleSign.visibility = View.VISIBLE
                    tvDesc.text = "待签到"
                    ivAdDesc.visibility = View.VISIBLE
                    tvDesc.setTextColor(Color.parseColor("#FF8B00"))
                    tvGold.setTextColor(Color.parseColor("#333333"))
                } else {
                    ivDoubleSign.visibility = View.GONE
                    ivAdDesc.visibility = View.GONE
                    ivGold.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
                    tvDesc.text = "已签到"
                    tvDesc.setTextColor(Color.parseColor("#999999"))
                    tvGold.setTextColor(Color.parseColor("#999999"))
                }
            } else {
                ivAdDesc.visibility = View.GONE
                ivGold.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
                // Later days are labelled with their one-based number and a leading zero; index 3
                // shows 04.
                tvDesc.text = "0${i + 1}"
                tvDesc.setTextColor(Color.parseColor("#999999"))
                tvGold.setTextColor(Color.parseColor("#333333"))
            }
        }

        // 当前进度
        signedCount = if (signedCount >= itemViews.size) itemViews.size - 1 else signedCount
        // Together with the line above, this keeps the index within 0..5 for itemViews. For
        // example, continuityDays 8 gives 7, which is capped to 5.
        signedCount = if (signedCount < 0) 0 else signedCount

        getDataBinding().btnSignAction.setOnClickListener(SwitchClickListener(0, this))

        // Shows the largest reward, worked out from the last base amount (8888) in the same way as
        // the day amounts.
        getDataBinding().tvMaxGold.text = "${GoldCalculator.calculate(UserCache.getUserInfo(AppContextHolder.getContext()).point, UserCache.getUserInfo(AppContextHolder.getContext()).startDoublePoint, rewardAmounts[rewardAmounts.size - 1])}金币"
        val itemView = itemViews[signedCount]
        // Binds the current day's item; the 2000 ms debounce drops repeat taps, and the request is
        // sent only while doubleSigned is 0.
        itemView.setDebouncedClick(2000L) {
            if (earnGold!!.doubleSigned == 0) {
                val doubleSignedSecret = earnGold!!.doubleSignedSecret
                presenter.doubleSign(this, doubleSignedSecret, {
                    earnGold!!.doubleSigned = 1
                    EventDispatcher.getDefault().post(UpdateUserInformationEvent(false, true))
                    KvStore.put("signInfo", 0L)
                    refreshSignState()
                }, true)
            }
        }


    }

    val itemViews: ArrayList<View> = ArrayList()
    /**
     * Base amounts by day index; the array has seven entries against six day items.
     */
    val rewardAmounts = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)
    companion object{
        const val INITIAL_VALUE = 0
    }

}
