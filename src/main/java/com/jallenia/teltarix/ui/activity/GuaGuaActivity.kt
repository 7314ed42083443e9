/*
 * Runs a scratch-card screen. initView binds the views and groups the six prize cells and five
 * text views into indexed lists. It then shows the user's point and money balances, restoring
 * UserCache from shared preferences when it is empty, builds a scrolling line of winner messages
 * and requests a feed ad when the ad container has no children. onResume calls loadData; on
 * success, loadData stores the GuaGuaBean in result and posts GuaGuaRefreshRunnable onto the
 * countdown text view. resetTiles redraws the six cells and marks a given number of them with the
 * fish image, and onDestroy cancels and clears the countdown timer and task.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import app.teltarix.handlers.GuaGuaRefreshRunnable
import ad.loader.AdLoaders
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.GuaguaActivityPresenter
import com.jallenia.teltarix.databinding.ActivityGuaguaBinding
import com.jallenia.teltarix.view.weight.GuaView
import com.jallenia.teltarix.view.weight.MyTextView
import com.google.gson.Gson
import app.presenter.coroutines.GuaguaErrorCoroutine
import app.presenter.coroutines.GuaGuaInfoRequest
import app.presenter.coroutines.LoadSuccessHandler
import app.dialog.LoadingDialog
import app.dialog.setDebouncedClick
import app.teltarix.handlers.ActionLambda
import app.teltarix.handlers.GuaGuaTouchListener
import app.teltarix.handlers.GuaGuaCountDownTouchListener
import app.teltarix.handlers.MixedClickLambda
import app.teltarix.handlers.ScratchStateListener
import names.RandomUserNameGenerator
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdCallback
import app.session.UserCache
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class GuaGuaActivity : BaseActivity<BaseViewModel<*>, ActivityGuaguaBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Views
    var tv_1: TextView? = null
    var tv_2: TextView? = null
    var tv_3: TextView? = null
    var tv_4: TextView? = null
    var tv_5: TextView? = null
    var guaguaView: GuaView? = null
    var imRule: ImageView? = null
    var tvCountDown: TextView? = null
    var rlCountDown: RelativeLayout? = null
    var tvNum: TextView? = null
    var llAdContent: LinearLayout? = null
    var ivShowAd: ImageView? = null

    // Collections
    val layouts_: MutableList<RelativeLayout?> = ArrayList()
    val images_: MutableList<ImageView?> = ArrayList()
    /**
     * Filled in reverse, so index 0 is tv_5 and index 4 is tv_1.
     */
    val tvs_: MutableList<TextView?> = ArrayList()
    lateinit var presenter: GuaguaActivityPresenter
    /**
     * onDestroy cancels both the task and the timer and sets them to null.
     */
    var countdownTimer: Timer? = null
    var countdownTask: TimerTask? = null

    val defaultHidePendance = arrayOf(2000, 1000, 600, 300, 100)
    /**
     * Holds exactly five non-winning symbols, matching the nextInt(5) draw in resetTiles.
     */
    val symbolDrawables = arrayOf(
        R.drawable.img_guagua_1,
        R.drawable.img_guagua_2,
        R.drawable.img_guagua_3,
        R.drawable.img_guagua_4,
        R.drawable.img_guagua_5
    )
    var tvMyMoney: TextView? = null
    var tvMyGold: TextView? = null

    //中奖的列表
    var scrollView: ScrollView? = null
    var tvLuckPeople: MyTextView? = null
    /**
     * Null until the first successful load. loadData's callback assigns it before posting
     * GuaGuaRefreshRunnable.
     */
    var result: GuaGuaBean? = null

    // 各个展示item
    var rlItem1: RelativeLayout? = null
    var ivItem1: ImageView? = null
    var rlItem2: RelativeLayout? = null
    var ivItem2: ImageView? = null
    var rlItem3: RelativeLayout? = null
    var ivItem3: ImageView? = null
    var rlItem4: RelativeLayout? = null
    var ivItem4: ImageView? = null
    var rlItem5: RelativeLayout? = null
    var ivItem5: ImageView? = null
    var rlItem6: RelativeLayout? = null
    var ivItem6: ImageView? = null
    /**
     * onResume reads this flag and then resets it to true, so clearing it skips only the next
     * reload.
     */
    var isResumeReLoad = true

    override fun getLayoutId(): Int {
        return R.layout.activity_guagua
    }

    override fun initDataObserver() {}

    override fun initView() {
        // presenter is lateinit, so a loadData call made before this line would throw.
        presenter = GuaguaActivityPresenter()
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setDebouncedClick(2000L) { finish() }
        tvNum = findViewById(R.id.tv_num)
        tvMyMoney = findViewById(R.id.tv_my_money)
        tvMyGold = findViewById(R.id.tv_my_gold)
        scrollView = findViewById(R.id.scrollView)
        tvLuckPeople = findViewById(R.id.tv_luck_people)

        rlItem1 = findViewById(R.id.rl_item_1)
        ivItem1 = findViewById(R.id.iv_item_1)
        rlItem2 = findViewById(R.id.rl_item_2)
        ivItem2 = findViewById(R.id.iv_item_2)
        rlItem3 = findViewById(R.id.rl_item_3)
        ivItem3 = findViewById(R.id.iv_item_3)
        rlItem4 = findViewById(R.id.rl_item_4)
        ivItem4 = findViewById(R.id.iv_item_4)
        rlItem5 = findViewById(R.id.rl_item_5)
        ivItem5 = findViewById(R.id.iv_item_5)
        rlItem6 = findViewById(R.id.rl_item_6)
        ivItem6 = findViewById(R.id.iv_item_6)
        findViewById<TextView>(R.id.tv_6)
        tv_5 = findViewById(R.id.tv_5)
        tv_4 = findViewById(R.id.tv_4)
        tv_3 = findViewById(R.id.tv_3)
        tv_2 = findViewById(R.id.tv_2)
        tv_1 = findViewById(R.id.tv_1)
        guaguaView = findViewById(R.id.guagua_view)
        imRule = findViewById(R.id.im_rule)
        tvCountDown = findViewById(R.id.tv_count_down)
        rlCountDown = findViewById(R.id.rl_count_down)
        llAdContent = findViewById(R.id.ll_ad_content)
        ivShowAd = findViewById<ImageView>(R.id.iv_show_ad)?.apply { visibility = View.VISIBLE }

        guaguaView?.setOnTouchListener(GuaGuaTouchListener(this))
        rlCountDown?.setOnTouchListener(GuaGuaCountDownTouchListener(this))

        // Each list is cleared first, so running initView again leaves six entries rather than
        // twelve.
        layouts_.apply {
            clear()
            add(rlItem1)
            add(rlItem2)
            add(rlItem3)
            add(rlItem4)
            add(rlItem5)
            add(rlItem6)
        }
        images_.apply {
            clear()
            add(ivItem1)
            add(ivItem2)
            add(ivItem3)
            add(ivItem4)
            add(ivItem5)
            add(ivItem6)
        }
        tvs_.apply {
            clear()
            add(tv_5)
            add(tv_4)
            add(tv_3)
            add(tv_2)
            add(tv_1)
        }

        //初始化用户信息
        tvMyGold?.apply {
            // Groups thousands, so a point value of 1234567 shows as "1,234,567".
            val df = DecimalFormat("#,###")
            if (UserCache.user == null) {
                val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
                // A missing or empty stored string leaves UserCache.user null, and the display
                // then falls back to a fresh UserBean.
                if (json != null && json.length != 0) {
                    UserCache.user = Gson().fromJson<UserBean>(json, UserCache.UserBeanTypeToken().type)
                }
            }
            text = df.format((UserCache.user ?: UserBean()).point)
        }
        tvMyMoney?.apply {
            // This repeats the restore above, so it only does work when the first attempt left the
            // cache empty.
            if (UserCache.user == null) {
                val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
                if (json != null && json.length != 0) {
                    UserCache.user = Gson().fromJson<UserBean>(json, UserCache.UserBeanTypeToken().type)
                }
            }
            // Money is shown with plain toString, without the thousands grouping used for points.
            text = (UserCache.user ?: UserBean()).money.toString()
        }

        guaguaView?.setListener(ScratchStateListener(this, this))
        imRule?.setDebouncedClick(2000L, MixedClickLambda(0, this))

        val sb = StringBuffer()
        // Builds 21 messages (i from 0 to 20), each with a generated user name. They are joined by
        // seven spaces, with none after the last.
        for (i in 0..20) {
            sb.append(
                "恭喜用户${RandomUserNameGenerator.generate()}获得1000元现金"
            )
            if (i != 20) {
                sb.append("       ")
            }
        }
        val luckPeopleStr = sb.toString()
        tvLuckPeople?.text = luckPeopleStr
        if (llAdContent != null) {
            ivShowAd!!.visibility = View.VISIBLE  // 显示广告 ImageView
            llAdContent!!.apply {
                visibility = View.VISIBLE
                // Read right after it was set to VISIBLE, so ClearViewAction always receives
                // VISIBLE.
                val originVisibility = visibility
                // Requests an ad only when the container is empty, so ads do not pile up in it.
                if (childCount <= 0) {
                    AdLoaders.loadFeedAd(
                        this@GuaGuaActivity,
                        this,
                        ActionLambda(3, this),
                        NoOpAdCallback,
                        ClearViewAction(this, originVisibility)
                    )
                }
            }
        } else {
            ivShowAd!!.visibility = View.GONE
            llAdContent = findViewById(R.id.ll_ad_content)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both the task and the timer stops further runs once the activity is gone.
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // When the flag is true, each return to the screen refreshes the data and shows the
        // loading dialog.
        if (isResumeReLoad) {
            loadData(true)
        }
        isResumeReLoad = true
    }

    fun loadData(showDialog: Boolean) {
        // Stores the response first, so the posted runnable reads the new result when it runs on
        // the view's thread.
        val onLoaded: (GuaGuaBean) -> Unit = {
            result = it
            tvCountDown?.post(GuaGuaRefreshRunnable(this))
        }
        // The same showDialog flag is passed to both the success and the error handler.
        if (showDialog) {
            LoadingDialog.show(this, "加载中")
        }
        presenter.launch(
            GuaGuaInfoRequest(),
            LoadSuccessHandler(onLoaded, showDialog),
            GuaguaErrorCoroutine(showDialog),
        )
    }

    /**
     * 设置奖品展示
     * @param count 奖品数量，0：没有大奖，1~6展示对于数量
     */
    fun resetTiles(count: Int) {

        // 1. 随机符号填充六宫格
        val rndSymbols = Random()
        // Collects the distinct cell indices that will show the fish image.
        val selectedIndices = mutableListOf<Int>()

        //2.初始化
        for (i in 0..5) {
            // nextInt(5) gives 0..4, which matches the five entries in symbolDrawables. The fish
            // drawable is not among them, so only selected cells can show it.
            val index = rndSymbols.nextInt(5)
            images_[i]?.setImageResource(symbolDrawables[index])
            // Clears the selected state on all six cells, so marks from the previous round do not
            // carry over.
            layouts_[i]?.isSelected = false
        }
        // count must be at most 6: at i = 6 the call nextInt(0) throws IllegalArgumentException. A
        // count of 0 or below marks no cell.
        if (count > 0) {  // 如果 count == 0，就不再选中

            // 用数组保存 0~5 的下标
            val rndIndices = arrayOf(0, 1, 2, 3, 4, 5)
            for (i in 0 until count) {
                // This is a partial Fisher–Yates shuffle. Step i picks from positions 0 to 5 - i
                // and swaps the pick into position 5 - i, which is then never drawn again. Example
                // for count = 2: nextInt(6) returns 2, giving [0,1,5,3,4,2], so 2 is chosen;
                // nextInt(5) returns 0, giving [4,1,5,3,0,2], so 0 is chosen.
                val swapWith = rndSymbols.nextInt(6 - i)
                val lastIndex = 5 - i
                // 交换
                val temp = rndIndices[lastIndex]
                rndIndices[lastIndex] = rndIndices[swapWith]
                rndIndices[swapWith] = temp
                selectedIndices.add(rndIndices[lastIndex])
            }

            // 选中的格子换成鱼图并设为选中
            for (i in 0..5) {
                // Only the chosen cells change. The others keep the random symbol and the cleared
                // selection from the first loop.
                if (selectedIndices.contains(i)) {
                    images_[i]?.setImageResource(R.drawable.img_guagua_fish)
                    layouts_[i]?.isSelected = true
                }
            }
        }
    }
}
