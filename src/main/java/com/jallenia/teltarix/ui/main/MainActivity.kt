/*
 * Hosts the app's bottom-tab navigation. initView builds three parallel lists of fragments, titles
 * and icons, with three entries when ConfigUtil.isReviewMode() is true and four otherwise. It
 * inflates one equal-width tab view per entry into tabContainer and hands the fragments to a
 * ViewPager2 that cannot be swiped. The page callback records the position in
 * TabSwitchInsertAdViewModel, may load a per-tab interstitial and refreshes the highlight.
 * loadData, onNewIntent and dispatchShakeAction all switch pages through selectTab. Every index
 * must mean the same tab in all three lists and in tabContainer's children.
 */
package com.jallenia.teltarix.ui.main

import config.ConfigUtil
import ad.loader.AdLoaders
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dialog.AnimatorCache
import app.dialog.SpHelper as KvStore
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.App
import com.jallenia.teltarix.TabSwitchInsertAdViewModel
import com.jallenia.teltarix.databinding.ActivityMainBinding
import com.jallenia.teltarix.ui.fragment.EarnFragment
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.jallenia.teltarix.ui.fragment.ShakeFragment
import com.csch.moneywalk.R
import flags.TabAdFlags
import listener.TabClickListener
import startup.AppInitializer
import app.util.ToastUtil
import kotlin.LazyThreadSafetyMode

class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /**
     * The order here defines each tab index. The list must be as long as tabTitles and
     * tabIconResIds, because the tab loop and updateTabSelection index all of them with the same
     * i.
     */
    lateinit var tabFragments: ArrayList<Fragment>
    lateinit var tabTitles: ArrayList<String>
    lateinit var tabIconResIds: ArrayList<Int>
    lateinit var mainFragment: MainFragment

    /**
     * Holds the SystemClock.elapsedRealtime of the last back press that showed the exit hint. It
     * starts at 0, so the first press always shows the hint.
     */
    var lastBackPressTime: Long = 0

    /**
     * NONE skips locking, so this must be read on the main thread only. The provider scopes it to
     * this activity, so shownPositions and currentPosition survive a configuration change.
     */
    val viewModel: TabSwitchInsertAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TabSwitchInsertAdViewModel::class.java]
    }


    companion object{
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        AppInitializer.init()
    }

    override fun initView() {

        // Marks the default tab as already handled. The lookup in onPageSelected defaults to true,
        // so without this entry landing on tab 0 would load an interstitial.
        viewModel.shownPositions.put(DEFAULT_TAB_INDEX, false)
        mainFragment = MainFragment().apply {
            arguments = Bundle().apply {

            }
        }
        tabIconResIds = arrayListOf(R.drawable.bg_yundong, R.drawable.bg_main_race,R.drawable.bg_getgold, R.drawable.bg_my)
        tabTitles = if (ConfigUtil.isReviewMode()){
            // Drops the third icon so the three icons line up with the three titles and fragments,
            // giving [bg_yundong, bg_main_race, bg_my]. The branch's value is the title list on
            // the next line.
            tabIconResIds.removeAt(2)
            arrayListOf("首页", "奖励", "我的")
        }else{
            arrayListOf("首页", "奖励", "摇一摇", "我的")
        }
        tabFragments = if (ConfigUtil.isReviewMode()){
            arrayListOf<Fragment>(
                mainFragment,
                EarnFragment().apply {
                    arguments = Bundle().apply {

                    }
                },
                MyFragment().apply {
                    arguments = Bundle().apply {
                    }
                })
        }else{
            arrayListOf<Fragment>(
                mainFragment,
                EarnFragment().apply {
                    arguments = Bundle().apply {
                    }
                },
                ShakeFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isDark", false)
                    }
                }, MyFragment().apply {
                    arguments = Bundle().apply {
                    }
                })
        }
        // This global is set to false here and set to true again in onDestroy.
        App.isShaking = false
        // 初始化 Tab 项
        for (i in tabFragments.indices) {
            // Inflating with a null parent discards the layout root's own params, which is why
            // params are assigned explicitly just below.
            val tabView = layoutInflater.inflate(R.layout.main_layout_tab, null)
            // A width of 0 with weight 1 splits tabContainer evenly, so with four tabs each one
            // gets a quarter of the width.
            tabView.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }

            val ivIcon = tabView.findViewById<ImageView>(R.id.iv_icon)
            ivIcon.setImageResource(tabIconResIds[i])

            val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = tabTitles[i]

            // 初始选中第一个 Tab
            if (i == DEFAULT_TAB_INDEX) {
                ivIcon.isSelected = true
                tvTitle.isSelected = true
            }

            // 点击事件
            tabView.setOnClickListener(TabClickListener(this, i))
            binding.tabContainer.addView(tabView)
        }

        // 初始化 Adapter
        if (tabFragments.isNotEmpty()){
            // A limit equal to the tab count keeps every page alive when switching. The guard
            // matters because ViewPager2 rejects a limit below 1 other than its default constant.
            binding.viewPager.offscreenPageLimit = tabFragments.size
        }
        val adapter = object : FragmentStateAdapter(this) {
            // Returns the prebuilt instances. After a recreation the pager restores its own
            // fragments instead, so dispatchShakeAction looks the shown one up by the pager's tag.
            override fun createFragment(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getItemCount(): Int {
                return tabFragments.size
            }
        }

        binding.viewPager.adapter = adapter
        // Turns off swiping, so the page changes only through setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentPosition = position
                // Until the global TabAdFlags.isFirstSwitch is set, selecting tab 0 clears its
                // entry again, so that selection loads no interstitial. The flag is set on this
                // first pass, and after that tab 0 is governed by shownPositions alone.
                if (!TabAdFlags.isFirstSwitch && position == DEFAULT_TAB_INDEX) {

                    viewModel.shownPositions.put(position, false)
                    TabAdFlags.isFirstSwitch = true
                }

                // A tab with no entry defaults to true, so its first visit loads an interstitial.
                // Only onAdFinished clears the flag, so a tab stays eligible until then.
                if (viewModel.shownPositions.get(position, true)) {
                    AdLoaders.loadInterstitialAd(this@MainActivity, onAdFinished = {
                        viewModel.shownPositions.put(position, false)
                    })

                }
                // selectTab also refreshes the highlight. Calling it here covers every other path
                // that changes the page.
                updateTabSelection(position)
            }
        })
        // Screens with no tab of their own that need this activity as host: the extra "page" shows one over the tabs.
        when (intent.getStringExtra("page")) {
            "luck" -> com.jallenia.teltarix.ui.fragment.LuckFragment()
            "capsule" -> com.jallenia.teltarix.ui.fragment.LuckyCapsuleFragment()
            "stepClockin" -> com.jallenia.teltarix.ui.fragment.StepClockinFragment()
            "race" -> com.jallenia.teltarix.ui.fragment.RaceFragment()
            else -> null
        }?.let { supportFragmentManager.beginTransaction().add(android.R.id.content, it).commit() }
    }

    override fun loadData() {

        // Both flags are read with defaults: is_new_user is true when absent and
        // is_accept_agreement is false when absent.
        val isNewUser = KvStore.get("is_new_user", true) as Boolean
        val isAcceptAgreement = KvStore.get("is_accept_agreement", false) as Boolean

        // Both branches select tab 0, and only the else branch writes is_new_user as false. On a
        // fresh pager currentItem is already 0, so selectTab returns early in either branch.
        if (!isNewUser && isAcceptAgreement) {

            selectTab(DEFAULT_TAB_INDEX)

        } else {
            KvStore.put("is_new_user", false)
            selectTab(DEFAULT_TAB_INDEX)
        }
    }


    override fun onBackPressed() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot skew the two-second
        // window.
        val currentTime = SystemClock.elapsedRealtime()

        // With a first press at 10000 ms against 0, the difference exceeds 2000, so the hint shows
        // and 10000 is stored. A press at 11500 differs by 1500 and finishes the activity. A press
        // at 12500 instead would show the hint again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and sets the global flag that initView clears.
        App.isShaking = true
        // 1. 遍历 Map 中的所有动画，并取消和清理
        AnimatorCache.animatorMap.forEach { (view, animatorSet) ->
            animatorSet?.cancel()
            // Each cached animator is cancelled, null-safely, and its view's animation is cleared
            // before the map is emptied below.
            view.clearAnimation()
        }

        // 2. 清空 Map，释放所有到 View 和 Animator 的强引用
        AnimatorCache.animatorMap.clear()

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // 更新 Activity 的 Intent 引用
        // When the extra is absent, the index defaults to tab 0. The value goes to selectTab
        // unchanged.
        val business_data_tab = intent.getIntExtra("business_data_tab", DEFAULT_TAB_INDEX)
        selectTab(business_data_tab)
    }


    /**
     * 调度 ShakeFragment 内部逻辑。Activity 仅负责 Tab 切换和找到目标 Fragment。
     * @param uiActionType 0: 看视频增加剩余次数, 1: 摇一摇
     */
    fun dispatchShakeAction(uiActionType: Int) {
        // 1. 遍历查找 ShakeFragment 并切换 Tab
        for (i in tabFragments.indices) {
            // FragmentStateAdapter tags each attached page as "f" plus its item id, which here is
            // the position. When nothing is attached yet, the loop falls back to the prebuilt
            // instance. In review mode no ShakeFragment exists, so the loop ends without doing
            // anything.
            val fragment = supportFragmentManager.findFragmentByTag("f$i") ?: tabFragments[i]
            if (fragment is ShakeFragment) {
                // Switches to the shake tab before calling into it. Any uiActionType other than 0
                // or 1 switches the tab and does nothing more.
                selectTab(i)
                if (uiActionType == 0) {
                    fragment.watchVideoAddLeftTime() // 触发看视频加剩余次数
                } else if (uiActionType == 1) {
                    fragment.shake() // 触发摇一摇
                }
                break
            }
        }
    }

    /**
     * 切换底部 Tab 和 ViewPager2 的选中项
     * @param position 目标 Tab 的索引 (0, 1, 2...)
     */
    fun selectTab(position: Int) {

        // Returns when the target is already the current page, so neither the page callback nor
        // the highlight refresh runs.
        if (position == binding.viewPager.currentItem) {
            return
        }

        // With smoothScroll set to false the pager jumps straight to the page. The change also
        // fires onPageSelected, and with it the interstitial logic.
        binding.viewPager.setCurrentItem(position, false)
        updateTabSelection(position) // 确保立即刷新 UI
    }

    fun updateTabSelection(selectedIndex: Int) {
        for (i in tabFragments.indices) {
            // This relies on tabContainer holding only the tab views, in the order initView added
            // them.
            val tabView = binding.tabContainer.getChildAt(i)
            val ivIcon = tabView.findViewById<ImageView>(R.id.iv_icon)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)

            ivIcon.isSelected = (i == selectedIndex)
            tvTitle.isSelected = (i == selectedIndex)
        }
    }


}
