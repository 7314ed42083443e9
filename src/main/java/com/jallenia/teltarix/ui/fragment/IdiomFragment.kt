/*
 * Runs an idiom puzzle screen: a 6-column grid crossing two idioms with a blank shared cell, four
 * answer options, progress toward tiered daily rewards and a throttled feed ad. initView binds the
 * views, parses the tiers and seeds a persisted question counter. onResume compares the cached
 * token and today's date with the last values seen, then decides whether to reset the daily
 * correct counter, reload the question, send the sign request and refresh the ad. Each question
 * load increments and saves the counter, stores the detail and calls updateProgress.
 * updateProgress redraws the labels from per-user SharedPreferences and rebuilds the grid and
 * option clicks.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdCounter
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.IdiomItemBean
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.teltarix.databinding.FragmentIdiomBinding
import com.jallenia.teltarix.ui.adapter.IdiomItemAdapter
import com.jallenia.teltarix.ui.adapter.SpaceItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.presenter.coroutines.IdiomSignCoroutine
import app.presenter.coroutines.EarnSignRequest
import app.presenter.coroutines.SignTaskHandler
import app.dialog.GoldCalculator
import app.dialog.setDebouncedClick
import event.EarnGoldEvent
import app.teltarix.handlers.ActionLambda
import ad.loader.AdLoaders
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdCallback
import app.session.UserCache
import app.fragment.tasks.IdiomOptionAction
import app.date.DateFormats
import app.dialog.IdiomCorrectCounter
import java.util.Random

class IdiomFragment : BaseFragment<BaseViewModel<*>, FragmentIdiomBinding>() {

    /**
     * These hold the token and date seen at the last onResume or onStop. onResume compares against
     * them to detect a user switch or a new day.
     */
    private var lastUserId: String = ""
    private var lastDate: String = ""

    /**
     * Seeded once per install with a random value (see initView), then passed to each detail load
     * and incremented and stored after it.
     */
    var totalCompleteNum = 0
    override fun getLayoutId(): Int = R.layout.fragment_idiom

    //一圈的题数
    val cycleSize = 20

    // 一天完成的题目数量上限
    val dailyLimit = 80

    /**
     * This flag is read only when the remaining count lands exactly on a cycle boundary: true
     * shows a fresh 20, false shows 0.
     */
    var isCycleComplete = false//是否完成一圈
    var isRewardPending = false


    private var progressBar: ProgressBar? = null
    private var progressCountText: TextView? = null
    var remainingCountText: TextView? = null
    private var correctNumText: TextView? = null
    private var rewardTextView: TextView? = null
    private var tipTextView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var optionText1: TextView? = null
    private var optionText2: TextView? = null
    private var optionText3: TextView? = null
    private var optionText4: TextView? = null
    var actionImage: ImageView? = null
    private var adLayout: LinearLayout? = null
    /**
     * Holds the four option labels in display order, so updateProgress can pair index n with
     * detail.option[n].
     */
    private val optionViews: MutableList<TextView?> = ArrayList()

    var itemAdapter: IdiomItemAdapter? = null
    /**
     * Holds the current question. It stays null until the first load returns, and a same-day
     * onResume uses that to decide whether it must load one.
     */
    var guessDetail: IdiomGuessDetail? = null

    // 假设的API响应参数
    var rewardParams: List<AppConfig.IdiomExtraRewardParams>? = null
    lateinit var presenter: IdiomFragmentPresenter
    private lateinit var feedAdContainer: FrameLayout
    /**
     * isAdShowing and lastRefreshTime together throttle showFeedAd. A new day clears isAdShowing
     * to force a refresh.
     */
    private var isAdShowing: Boolean = false
    private var lastRefreshTime: Long = 0

    override fun initDataObserver() {
    }

    override fun initView() {
        // The container is attached directly to the activity's decor view, so it lives outside
        // this fragment's layout and onDestroyView has to detach it. Its width is 348 dp converted
        // to pixels with rounding.
        feedAdContainer = FrameLayout(requireContext())
        val layoutParams = FrameLayout.LayoutParams(
            (348 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ((activity as BaseActivity<*, *>).window.decorView as ViewGroup).addView(feedAdContainer, layoutParams)
        tipTextView = binding.tvDes
        rewardTextView = binding.tvGold
        progressBar = binding.pbMotionProcess
        progressCountText = binding.tvProgress
        remainingCountText = binding.tvTodayNum
        correctNumText = binding.tvCorrectNum
        recyclerView = binding.recyclerview
        optionText1 = binding.tvWord1
        optionText2 = binding.tvWord2
        optionText3 = binding.tvWord3
        optionText4 = binding.tvWord4
        // The list is cleared first so a recreated view does not append a second set of labels
        // after the old ones, which would shift the index-to-option pairing.
        optionViews.clear()
        optionViews.add(optionText1)
        optionViews.add(optionText2)
        optionViews.add(optionText3)
        optionViews.add(optionText4)
        adLayout = binding.llAdContent
        actionImage = binding.ivGold
        actionImage?.setDebouncedClick(2000) {
            findNavController().navigate(R.id.app_idiom_dialog)
        }
        // 解析成功参数
        val json = "[{\"rewardPoint\":1000,\"successGuessNum\":10},{\"rewardPoint\":2000,\"successGuessNum\":20},{\"rewardPoint\":3000,\"successGuessNum\":30}]"
        // The tiers are fixed: 10, 20 and 30 correct answers, worth 1000, 2000 and 3000 points.
        // updateProgress treats them as consecutive, so the cumulative thresholds are 10, 30 and
        // 60.
        rewardParams = Gson().fromJson<List<AppConfig.IdiomExtraRewardParams>>(
            json,
            object : TypeToken<List<AppConfig.IdiomExtraRewardParams>?>() {}.type
        )

        presenter = IdiomFragmentPresenter()

        // These are the baseline values for onResume. A resume with the same token and date takes
        // the same-day path.
        lastUserId = UserCache.getToken(requireActivity())
        lastDate = DateFormats.calendarInfo.today()

        val context = requireContext()
        val key = "idiomTotalCompleteNum"
        val defaultValue = -1
        // 检查是否存在该键
        val sharedPref = context.getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE)
        // -1 marks a missing key. The first run stores a random seed from 1 to 1000, since
        // nextInt(1000) gives 0..999 and 1 is added.
        val value = sharedPref.getInt(key, defaultValue)
        //不存在
        if (value == defaultValue) {
            val random = Random()
            val randomNumber = random.nextInt(1000) + 1
            val editor = context.getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE).edit()
            editor.putInt("idiomTotalCompleteNum", randomNumber)
            editor.apply()
        }
        // The value is read back from the same file. apply() updates the in-memory preferences at
        // once, so this returns the seed just written, and 1 is only the fallback.
        totalCompleteNum = context.getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE)
            .getInt("idiomTotalCompleteNum", 1)
    }

    override fun onResume() {
        super.onResume()
        // A token different from the one recorded earlier means another user. The daily correct
        // counter is reset for the current user id and a new question is loaded.
        if (UserCache.getToken(requireContext()) != lastUserId) {
            IdiomCorrectCounter.reset(requireContext(), UserCache.getUserInfo(requireContext()).id.toString())
            // The callback increments and saves the counter before rendering, so the next load
            // asks with the following number. Every load site in onResume repeats these same
            // steps.
            presenter.loadIdiomDetail(activity, totalCompleteNum) {
                totalCompleteNum++
                saveTotalCompleteNum()
                guessDetail = it
                updateProgress(this@IdiomFragment)
            }
        }
        lastUserId = UserCache.getToken(requireContext())
        val now = DateFormats.calendarInfo.today()
        // On a new day, the throttle flag is cleared so showFeedAd refreshes at once. The correct
        // counter is then reset, a question reloaded, the sign request launched and
        // AdCounter.count zeroed.
        if (lastDate != now) {
            // 跨天
            isAdShowing = false
            showFeedAd()
            IdiomCorrectCounter.reset(
                requireContext(),
                UserCache.getUserInfo(requireContext()).id.toString()
            )
            IdiomCorrectCounter.reset(
                requireContext(),
                UserCache.getUserInfo(requireContext()).id.toString()
            )
            presenter.loadIdiomDetail(activity, totalCompleteNum) {
                totalCompleteNum++
                saveTotalCompleteNum()
                guessDetail = it
                updateProgress(this@IdiomFragment)
            }
            // A sign reward reaches other listeners as an EarnGoldEvent posted on the default
            // EventBus.
            val onSuccess: (EarnGoldBean) -> Unit = { reward ->
                EventDispatcher.getDefault()
                    .post(EarnGoldEvent().apply { bean = reward })
            }
            presenter.launch(
                { EarnSignRequest()() },
                IdiomSignCoroutine(
                    this@IdiomFragment.presenter,
                    onSuccess,
                    activity
                )::invoke,
                { SignTaskHandler(it) }
            )

            AdCounter.count = 0
        } else {
            // 不跨天
            showFeedAd()
            // Same day: the ad refresh is subject to the 30 s throttle, and a question loads only
            // if none is held yet, so returning to the screen keeps the current puzzle.
            if (guessDetail == null) {
                // 首次加载详情
                IdiomCorrectCounter.reset(
                    requireContext(),
                    UserCache.getUserInfo(requireContext()).id.toString()
                )
                presenter.loadIdiomDetail(activity, totalCompleteNum) {
                    totalCompleteNum++
                    saveTotalCompleteNum()
                    guessDetail = it
                    updateProgress(this@IdiomFragment)
                }
            }
        }
        // The date is stored after all checks, so the next resume compares against today.
        lastDate = DateFormats.calendarInfo.today()
    }

    /** Stores the counter, so a restart goes on from the next question. */
    private fun saveTotalCompleteNum() {
        requireContext().getSharedPreferences("idiomTotalCompleteNum", Context.MODE_PRIVATE).edit()
            .putInt("idiomTotalCompleteNum", totalCompleteNum).apply()
    }

    override fun onDestroyView() {
        // The container sits in the activity's decor view, so it leaves with this fragment's view.
        (feedAdContainer.parent as? ViewGroup)?.removeView(feedAdContainer)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The token is also recorded on stop, so a user change made while stopped shows up as a
        // mismatch at the next onResume.
        lastUserId = UserCache.getToken(requireContext())
    }


    /**
     * Works only through the fragment passed in, not through this instance's own fields. Without
     * rewardParams the labels are skipped, but the grid is still rebuilt.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updateProgress(fragment: IdiomFragment) {
        fragment.rewardParams?.let {
            //获取当前用户ID
            val current_userId = UserCache.getUserInfo(fragment.requireContext()).id.toString()
            // 读取今日答对次数
            val todayCorrectNum =
                fragment.requireContext().getSharedPreferences(
                    "idiom_todayCorrectNum$current_userId",
                    Context.MODE_PRIVATE
                ).getInt(
                    "idiom_todayCorrectNum$current_userId",
                    0
                )
            // 遍历奖励参数，找到下一个目标
            var cumulativeCorrect = 0
            // The tiers are consumed in order against a running total. With tiers 10, 20, 30 and
            // 15 correct today, tier 0 (total 10) is passed and tier 1 (total 30) becomes the
            // target, showing 15 more to go and progress 5/20.
            for ((index, param) in it.withIndex()) {
                cumulativeCorrect += param.successGuessNum
                if (todayCorrectNum >= cumulativeCorrect) {
                    // Only the last tier shows the completed state. With the fixed tiers, 60 or
                    // more correct answers fills the bar to 30/30. An empty list leaves every
                    // label unchanged.
                    if (index == it.size - 1) {
                        fragment.tipTextView?.text = "恭喜您，完成任务，点击领取奖励"
                        fragment.progressBar?.max = param.successGuessNum
                        fragment.progressBar?.progress = param.successGuessNum
                        fragment.rewardTextView?.text = "+${
                            GoldCalculator.calculate(
                                UserCache.getUserInfo(fragment.requireContext()).point,
                                UserCache.getUserInfo(fragment.requireContext()).startDoublePoint,
                                param.rewardPoint
                            )
                        }金币"
                        fragment.progressCountText?.text = Html.fromHtml(
                            "${param.successGuessNum}<font color='#7A310C'>/${param.successGuessNum}</font>"
                        )
                    }
                    // Passed intermediate tiers leave the views untouched, so the next unmet tier
                    // writes them.
                    continue
                }
                fragment.tipTextView?.text =
                    Html.fromHtml("再答对<font color='#E53A1E'>${cumulativeCorrect - todayCorrectNum}</font>题领取奖励")
                fragment.progressBar?.max = param.successGuessNum
                fragment.progressBar?.progress =
                    param.successGuessNum - (cumulativeCorrect - todayCorrectNum)
                fragment.rewardTextView?.text = "+${
                    GoldCalculator.calculate(
                        UserCache.getUserInfo(fragment.requireContext()).point,
                        UserCache.getUserInfo(fragment.requireContext()).startDoublePoint,
                        param.rewardPoint
                    )
                }金币"
                fragment.progressCountText?.text = Html.fromHtml(
                    "${param.successGuessNum - (cumulativeCorrect - todayCorrectNum)}<font color='#7A310C'>/${param.successGuessNum}</font>"
                )
                break
            }
            //更改剩余题目
            val todayCompleteNum =
                fragment.requireContext().getSharedPreferences(
                    "idiomTodayCompleteNum$current_userId",
                    Context.MODE_PRIVATE
                ).getInt(
                    "idiomTodayCompleteNum$current_userId",
                    0
                )
            // Zero completions shows a full cycle of 20. Otherwise the remaining count is 20 minus
            // completions modulo 20, so 27 done leaves 13.
            if (todayCompleteNum == 0) {
                fragment.remainingCountText?.text = fragment.cycleSize.toString()
            } else {
                val doneInCycle = todayCompleteNum % fragment.cycleSize
                val remainingCount = fragment.cycleSize - doneInCycle

                // An exact multiple, such as 40, gives 20 remaining, which could mean either a
                // finished or a fresh cycle. isCycleComplete decides between showing 20 and 0.
                if (remainingCount == fragment.cycleSize) {
                    if (fragment.isCycleComplete) {
                        // 重置为20
                        fragment.remainingCountText?.text = fragment.cycleSize.toString()

                    } else {
                        // 减少到0
                        fragment.remainingCountText?.text = "0"
                    }


                } else {

                    // 常规减少
                    fragment.remainingCountText?.text = remainingCount.toString()
                }
            }

            // 更新今日成功答题数
            fragment.correctNumText?.text =
                fragment.requireContext().getSharedPreferences(
                    "idiom_todayCorrectNum$current_userId",
                    Context.MODE_PRIVATE
                ).getInt(
                    "idiom_todayCorrectNum$current_userId",
                    0
                ).toString()

        }


        // 1. 设置适配器
        if (fragment.itemAdapter == null) {
            // This block runs only on the first call. The 6-column grid and the 4 dp spacing
            // decoration are added only here, so later renders do not stack decorations.
            fragment.itemAdapter = IdiomItemAdapter()
            // 设置GridLayoutManager，spanCount为每行的列数
            fragment.recyclerView?.layoutManager = GridLayoutManager(fragment.requireContext(), 6)
            // 添加间距装饰器，这里的参数是间距的大小，单位是像素
            val spacing = (4 * fragment.requireContext().resources.displayMetrics.density + 0.5f).toInt()
            val decoration = SpaceItemDecoration()
            decoration.space = spacing
            fragment.recyclerView?.addItemDecoration(decoration)
            fragment.recyclerView?.adapter = fragment.itemAdapter
        }


        // 2. 准备数据
        val dataList = mutableListOf<IdiomItemBean>()
        // Builds 24 cells, 4 rows by 6 columns, row-major. Columns 1 to 4 hold idiomOne's
        // characters (charIndex is the column minus 1) along row idiomTwoAnswerPosition. Column
        // idiomOneAnswerPosition + 1 holds idiomTwo vertically, one character per row. The
        // crossing cell is left blank as the answer slot.
        fragment.guessDetail?.let { detail ->
            for (item in 0..3) {
                for (i in 0..5) {
                    val bean = IdiomItemBean()
                    val charIndex = i - 1

                    // 判断是否为答案列（第i列对应idiomOneAnswerPosition的情况）
                    if (charIndex == detail.idiomOneAnswerPosition) {
                        if (item == detail.idiomTwoAnswerPosition) {
                            bean.isShowWorld = false
                            bean.isAnswer = false
                        } else {
                            bean.isShowWorld = true
                            bean.world = detail.idiomTwo[item].toString()

                        }
                    }
                    // 非答案列的特殊处理（第i行对应idiomTwoAnswerPosition的情况）
                    else if (item == detail.idiomTwoAnswerPosition && i % 5 != 0) {
                        bean.isShowWorld = true
                        bean.world = detail.idiomOne[charIndex].toString()

                    }
                    // 其他情况不显示
                    else {
                        bean.isShowWorld = false
                    }

                    dataList.add(bean)
                }
            }

            // 3. 绑定数据
            fragment.itemAdapter?.setList(dataList)
            fragment.itemAdapter?.notifyDataSetChanged()


            // Each option label gets its text and a new click action bound to its index and to
            // this detail. Rebinding on every render points the labels at the latest question.
            for (item in 0..3) {
                fragment.optionViews[item]?.text = detail.option[item]
                fragment.optionViews[item]?.setDebouncedClick(2000, IdiomOptionAction(fragment, detail, item))
            }
        }


    }

    /**
     * 展示信息流广告
     */
    private fun showFeedAd() {
        // While an ad is marked as showing, refreshes less than 30000 ms apart are ignored. The
        // flag starts false and is cleared on a day change, so those calls skip the time check.
        if (isAdShowing) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRefreshTime < 30000) {
                return
            }
        }

        // Returns early when the fragment is detached or before initView has bound adLayout.
        if (!isAdded || adLayout == null) {
            return
        }

        // The flag and timestamp are updated even when no load follows, so a non-empty container
        // still restarts the 30 s window.
        isAdShowing = true
        lastRefreshTime = System.currentTimeMillis()
        val activity = activity as BaseActivity<*, *>
        val container = adLayout!!
        // The visibility is captured before loading and handed to ClearViewAction together with
        // the container.
        val visibility = container.visibility
        val isEmptyContainer = container.childCount <= 0
        // A new ad is requested only into an empty container; a container already holding a view
        // is left as it is.
        if (isEmptyContainer) {
            AdLoaders.loadFeedAd(
                activity = activity,
                adContainer = container,
                onAdLoaded = ActionLambda(3, container),
                onAdShown = NoOpAdCallback,
                onAdFinished = ClearViewAction(container, visibility)
            )
        }
    }


}
