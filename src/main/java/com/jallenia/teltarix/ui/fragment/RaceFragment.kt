/*
 * Shows the step race screen: it binds the race views, keeps a countdown to midnight, loads race
 * details for the chosen step tier and shows a feed ad in a container. The tier in raceStep (1000,
 * 3000 or 8000) drives both the request in loadRaceData and the reward formulas, where
 * estimatedReward builds on rewardForSteps. The presenter and views are lateinit, so initView has
 * to have run before onResume, a tick or a click touches them. onResume reloads data when the
 * cached token or the calendar day has changed, and otherwise only when no race data is held yet.
 */
package com.jallenia.teltarix.ui.fragment

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import org.greenrobot.eventbus.EventBus
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.teltarix.databinding.FragmentRaceBinding
import com.jallenia.teltarix.ui.main.MainActivity

import app.fragment.tasks.RaceTickTask
import app.fragment.tasks.RaceRuleClick
import app.fragment.tasks.RaceStepClick
import app.teltarix.handlers.ClickActionHandler
import app.teltarix.handlers.MixedClickLambda
import app.teltarix.handlers.RaceClickLambda
import app.teltarix.handlers.RaceModeClickLambda
import app.teltarix.handlers.RaceScreenHandler

import app.dialog.AppContextHolder
import app.dialog.setDebouncedClick

import app.session.UserCache

import app.date.DateFormats

import app.ads.AdStateHolder

import event.EarnGoldEvent

import ad.loader.AdLoaders

import java.util.HashMap
import java.util.Timer

class RaceFragment : BaseFragment<BaseViewModel<*>, FragmentRaceBinding>() {
    /**
     * Day string from DateFormats.today() at the last resume; a different value on the next resume
     * means a new day has started.
     */
    private var lastDate:String=""

    lateinit var beforeJoinNumText: TextView
    lateinit var beforeIncomeText: TextView
    lateinit var getRewardText: TextView
    private lateinit var lottieRun:LottieAnimationView
    lateinit var beforeDayText: TextView

    /*进行中*/
    lateinit var freeEnrollGoldText: TextView
    var timer: Timer? = null
    var timerTask: RaceTickTask? = null
    lateinit var afterDayText: TextView
    lateinit var afterDayDesText: TextView
    private lateinit var hourText: TextView  // 小时
    private lateinit var minText: TextView  // 分钟
    private lateinit var secondText: TextView
    lateinit var freeEnrollLayout: RelativeLayout
    lateinit var race1000Text: TextView
    lateinit var race3000Text: TextView
    lateinit var race8000Text: TextView
    private lateinit var goldLayout: LinearLayout // 金币布局
    private lateinit var todayLayout: RelativeLayout
    private lateinit var yesterdayLayout: RelativeLayout
    // 竞赛详细数据
    var raceBean: RaceBean?=null
    lateinit var currentDayText: TextView
    lateinit var ongoingJoinNumText: TextView  // 参赛人数
    lateinit var ongoingIncomeText: TextView  // 红包金额
    lateinit var ongoingRedWallText: TextView  // 红包数量
    lateinit var ongoingCompleteNumText: TextView  // 完成人数
    lateinit var raceStepText: TextView  // 用户进度文字
    lateinit var ivStage1:ImageView
    lateinit var ivStage2:ImageView
    lateinit var ivStage3:ImageView
    private lateinit var ruleIcon: ImageView
    /**
     * Selected race tier, sent as stepNumber by loadRaceData; only 1000, 3000 and 8000 give
     * non-zero rewards in the formulas below.
     */
    var raceStep = 1000

    lateinit var presenter:RaceActivityPresenter
    /**
     * Set once an ad request reaches the container; while set, showAdBanner ignores calls made
     * within 30000 ms of lastAdShowTime, and a new day clears it.
     */
    private var throttleActive = false

    private var lastAdShowTime = 0L

    /**
     * Token from UserCache at the last initView, resume or stop, compared in onResume to detect a
     * change of user.
     */
    private var userId="";

    private var containerLayout:LinearLayout?=null


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the tick task and the timer, then drops both references so no further tick
        // updates the views of a destroyed fragment.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
    /**
     * 根据不同赛事计算预估奖励
     */
    fun stepReward():Int{

        // Fixed totals per tier: 1000 gives 5000, 3000 gives 6000, 8000 gives 7000, and any other
        // value gives 0.
        var totalGold=when(raceStep){
            1000 ->{5000}
            3000 ->{6000}
            8000 ->{7000}
            else ->{0}
        }
        return totalGold
    }

    /**
     * 按当前赛事折算奖励，结果为0时至少返回1
     */
    fun estimatedReward():Int{
        // rewardForSteps already scales by tier, so the factors stack: with 20000 steps on day 0
        // the 1000 race gives 2000*0.91 = 1820, while the 3000 race gives 1660*0.81*0.87 = 1169.8,
        // truncated to 1169.
        val base=rewardForSteps(DateFormats.stepCount(), DateFormats.dayCount())
        val reward=when(raceStep){
            1000 ->{(base*0.91).toInt()}
            3000 ->{(base*0.81*0.87).toInt()}
            8000 ->{(base*0.61*0.81).toInt()}
            else ->{0}
        }
        // An unknown tier also yields 0 and therefore returns 1.
        return if(reward==0) 1 else reward
    }

    /**
     * 步数超过25000的部分按双倍计算，并按天数以1.02递增
     */
    fun rewardForSteps(steps:Int, days:Int):Int{
        // Example: 30000 steps on day 0 gives (30000-25000)*0.1 + 30000*0.1 = 500 + 3000 = 3500,
        // and on day 1 it gives 3500*1.02 = 3570; toInt truncates toward zero.
        val base=(if(steps<=25000){
            Math.pow(1.02, days.toDouble())*(steps*0.1)
        }else{
            Math.pow(1.02, days.toDouble())*((steps-25000)*0.1+steps*0.1)
        }).toInt()
        // Tier factors: the 1000 race keeps the base, 3000 keeps 83% and 8000 keeps 67%, each
        // truncated again.
        return when(raceStep){
            1000 ->{base}
            3000 ->{(base*0.83).toInt()}
            8000 ->{(base*0.67).toInt()}
            else ->{0}
        }
    }

    override fun initView() {
        raceStepText=mDatabind.tvRaceStep
        goldLayout=mDatabind.llGold
        todayLayout=mDatabind.rlToday
        yesterdayLayout=mDatabind.rlYesterday
        ruleIcon=mDatabind.ivRule
        race1000Text=mDatabind.tv1000
        race3000Text=mDatabind.tv3000
        race8000Text=mDatabind.tv8000
        race1000Text.text="1000步赛"
        race3000Text.text="3000步赛"
        race8000Text.text="8000步赛"
        afterDayText=mDatabind.tvRaceAfterDay
        afterDayDesText=mDatabind.tvRaceAfterDayDes  // 描述
        hourText=mDatabind.tvHour  // 小时
        secondText=mDatabind.tvMill
        minText=mDatabind.tvMin // 分钟
        freeEnrollGoldText=mDatabind.tvFreeEnrollGold  // 免费参赛描述金币
        freeEnrollLayout=mDatabind.rlFreeEnroll // 免费参赛按钮

        currentDayText=mDatabind.tvRaceCurrentDay

        ongoingJoinNumText= mDatabind.tvRaceGoingJoinNum // 参赛人数
        ongoingCompleteNumText=mDatabind.tvRaceGoingCompleteNum //完成人数
        ongoingIncomeText= mDatabind.tvOngoingIncome // 红包金额
        ongoingRedWallText=mDatabind.tvOngoingTotalRedWall // 红包数量

        beforeDayText=mDatabind.tvRaceBeforeDay
        beforeIncomeText=mDatabind.tvBeforeTotalIncome
        beforeJoinNumText=mDatabind.tvBeforeJoinNum

        getRewardText=mDatabind.tvGetReward
        lottieRun=mDatabind.lavRun

        // Loops the run animation from the racejson.json asset without end.
        lottieRun.setAnimation("racejson.json")
        lottieRun.repeatCount=ValueAnimator.INFINITE
        lottieRun.playAnimation()
        containerLayout=mDatabind.llAdContainer

        ivStage1= mDatabind.ivStage1
        ivStage2= mDatabind.ivStage2
        ivStage3= mDatabind.ivStage3
        goldLayout.visibility=View.VISIBLE
        todayLayout.visibility=View.VISIBLE
        yesterdayLayout.visibility=View.VISIBLE
        afterDayDesText.visibility=View.VISIBLE
        mDatabind.ivFreeEnrollAd.setImageResource(R.drawable.icon_free_enroll_ad)
        // Each tier label and button accepts one click per 2000 ms and hands the click to a
        // handler built with this fragment.
        race1000Text.setDebouncedClick(2000L, MixedClickLambda(4, this))

        race3000Text.setDebouncedClick(2000L, ClickActionHandler(4, this))

        race8000Text.setDebouncedClick(2000L, RaceModeClickLambda(this, 1))

        // 免费参赛
        freeEnrollLayout.setDebouncedClick(2000L, RaceClickLambda(4, this))

        getRewardText.setDebouncedClick(2000L, RaceStepClick(this))

        ruleIcon.setDebouncedClick(2000L, RaceRuleClick(this))
        // onResume, loadRaceData and the ad throttle reset all rely on this presenter instance
        // existing.
        presenter= RaceActivityPresenter() // 竞赛数据请求
        userId=UserCache.getToken(AppContextHolder.getApplicationContext())

        lastDate= DateFormats.today()
    }

    override fun onResume() {
        super.onResume()
        // A token different from the one recorded at the last stop means another user, so race
        // data is fetched again.
        if(userId!=UserCache.getToken(AppContextHolder.getApplicationContext())){
            loadRaceData()
        }
        userId=UserCache.getToken(AppContextHolder.getApplicationContext())

        // On a new day the ad throttle is released, race data is reloaded, and the result of
        // getEarnGold is broadcast on the default EventBus as an EarnGoldEvent.
        if(lastDate !=DateFormats.today()){// 重新加载竞赛数据
            throttleActive=false // 解开广告请求节流
            showAdBanner()
            loadRaceData()
            presenter.getEarnGold(activity, onSuccess = {
                val event = EarnGoldEvent()
                event.bean=it
                EventBus.getDefault().post(event)
            })
            AdStateHolder.count=0  // 计数从0开始
        }else{
            showAdBanner()
            // Same day: data is requested only if nothing has been loaded yet.
            if(raceBean==null){
                loadRaceData()
            }
        }
        lastDate=DateFormats.today()
    }

    override fun onStop() {
        super.onStop()
        // Records the token at stop so a change made while the screen is away is seen by the next
        // onResume.
        userId=UserCache.getToken(AppContextHolder.getApplicationContext())
    }

    /** Each second of RaceTickTask: the time left of today's race, until midnight. */
    fun onRaceCountdownTick() {
        val now = java.util.Calendar.getInstance()
        // Seconds left until midnight: at 23:59:30 that is 86400 - 86370 = 30, shown as 00:00:30;
        // at exactly midnight the display reads 24:00:00.
        val left = 86400 - (now.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + now.get(java.util.Calendar.MINUTE) * 60 + now.get(java.util.Calendar.SECOND))
        hourText.text = String.format("%02d", left / 3600)
        minText.text = String.format("%02d", left % 3600 / 60)
        secondText.text = String.format("%02d", left % 60)
    }

    fun loadRaceData(){

        val map=HashMap<String, Int>()
        // The current tier is sent as stepNumber, and the returned detail is passed to
        // RaceScreenHandler together with this fragment.
        map["stepNumber"]=raceStep
        presenter.getRaceDetail(activity, map) {
            RaceScreenHandler(2, this).invoke(it)
        }
    }

    fun showAdBanner(){
        // The time is stamped with throttling turned on below, so the 30-second window counts
        // from the last call that reached the container.
        if(throttleActive){
            val now = System.currentTimeMillis()
            /*30秒内的不允许请求*/
            if (now - lastAdShowTime < 30*1000) {
                return
            }
        }
        // Returns when the fragment is not attached, since the activity used below would not be
        // available.
        if(!isAdded) return
        if(containerLayout!=null){
            throttleActive=true
            lastAdShowTime = System.currentTimeMillis()
            // The host must be MainActivity, otherwise this cast throws.
            val hostActivity = activity as MainActivity
            containerLayout!!.let { observeView ->
                val initState = observeView.visibility
                // 检查是否已经添加了广告视图
                if (observeView.childCount == 0) {
                    // A load starts only when the container is empty, so no second ad is requested
                    // while one view is still inside; the visibility saved before loading is
                    // restored when the ad finishes.
                    AdLoaders.loadFeedAd(
                        activity = hostActivity,
                        adContainer = observeView,
                        onAdLoaded = {
                            observeView.visibility=View.VISIBLE
                        },
                        onAdShown = { _, _, _ ->
                        },
                        onAdFinished = {
                            observeView.visibility=initState   // 进页面前什么状态，退出后就恢复什么状态
                        }
                    )
                }
            }
        }
    }
    /**
     * No observers are registered here; race and gold data arrive through the presenter callbacks
     * instead.
     */
    override fun initDataObserver() {}

    override fun getLayoutId(): Int = R.layout.fragment_race
}
