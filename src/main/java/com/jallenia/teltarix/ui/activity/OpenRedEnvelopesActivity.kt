/*
 * Shows five red envelopes, how many of them are opened, and the user's point and money balance.
 * loadData starts the progress coroutine and loads the ad. After that, the two LiveData observers
 * drive the page: stormLiveData sets openedCount from continuityNumber and starts the open
 * coroutine while envelopes remain, and barrierLiveData applies a reward. Both observers redraw
 * through refreshItems, so itemViews must be filled by initView first. After each reward, the new
 * count is saved under "OpenRedEnvelopesProgress" and a RedEnvelopeOpenedEvent is posted.
 */
package com.jallenia.teltarix.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.teltarix.databinding.ActivityOpenRedEnvelopesBinding
import kotlinx.coroutines.launch
import com.gyf.immersionbar.ImmersionBar
import event.RedEnvelopeOpenedEvent
import app.teltarix.handlers.BranchedFunction1
import app.teltarix.handlers.DialogShowListener
import app.teltarix.handlers.LaunchCoroutine
import app.teltarix.handlers.OpenEnvelopesCoroutine
import app.teltarix.handlers.openRedEnvelopesProgressCoroutine
import app.teltarix.handlers.progressResultCoroutine
import app.teltarix.handlers.RedEnvelopeErrorHandler
import app.teltarix.handlers.RedEnvelopeProgressContinuation
import app.teltarix.handlers.RedEnvelopeResultCollector
import app.teltarix.handlers.WithdrawHandler
import app.session.UserCache
import app.dialog.AppContextHolder
import app.dialog.SpHelper as KvStore
import app.dialog.setDebouncedClick

class OpenRedEnvelopesActivity : BaseActivity<BaseViewModel<*>, ActivityOpenRedEnvelopesBinding>() {
    var backButton: View? = null
    var pointText: TextView? = null
    var moneyText: TextView? = null
    var item1Layout: View? = null
    var item2Layout: View? = null
    var item3Layout: View? = null
    var item4Layout: View? = null
    var item5Layout: View? = null
    var adContainer: FrameLayout? = null
    /**
     * The number of opened envelopes; items with a lower index draw as opened.
     */
    var openedCount = 0
    /**
     * Amounts are divided by 10000 for display; 3000 shows as 0.3元.
     */
    val rewardAmounts = arrayOf(3000, 5000, 8000, 10000, 20000)
    val itemViews = ArrayList<View>()
    val stormLiveData = MutableLiveData<StormBean>()
    val barrierLiveData = MutableLiveData<BarrierBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_open_red_envelopes
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        stormLiveData.observe(this) {
            // A null bean or null count resets progress to 0.
            openedCount = it?.continuityNumber ?: 0
            refreshItems()
            // With five envelopes, a count of 4 or less means at least one is still closed.
            if (openedCount <= 4) {
                launch {
                    LaunchCoroutine(
                        ::OpenEnvelopesCoroutine,
                        { RedEnvelopeResultCollector(it, this@OpenRedEnvelopesActivity)() },
                        { RedEnvelopeErrorHandler().handle(it) }
                    )
                }
            }
        }

        barrierLiveData.observe(this) {
            //保存用户信息
            val cachedUserInfo = UserCache.getUserInfo(AppContextHolder.getContext())
            // Overwrites the cached user's point and money with the response values, or 0 when
            // they are missing, so onResume later shows the new balance.
            cachedUserInfo.point = it?.point ?: 0
            cachedUserInfo.money = it?.money ?: 0f
            UserCache.saveUserInfo(AppContextHolder.getContext(), cachedUserInfo)
            pointText?.text = (it?.point ?: 0).toString()
            moneyText?.text = (it?.money ?: 0f).toString()
            // Each reward adds one opened envelope locally before the redraw.
            openedCount++
            refreshItems()
            val dialog = Dialog(this, R.style.RemoveRedDialog)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_obtain_rewards, null)
            // 设置弹窗内容
            val closeButton = dialogView.findViewById<View>(R.id.must_close_any)
            val moneyTextView = dialogView.findViewById<TextView>(R.id.must_money_tv)
            val okButton = dialogView.findViewById<View>(R.id.must_ok_any)
            val adIcon = dialogView.findViewById<View>(R.id.must_ad_any)
            val tvOk = dialogView.findViewById<TextView>(R.id.must_ok_tv)

            closeButton?.setDebouncedClick(2000L) {
                dialog.dismiss()
            }

            okButton?.setDebouncedClick(2000L, BranchedFunction1(0, this, dialog))
            // After the fifth envelope (count 5), the ad icon is hidden and the OK text changes.
            if (openedCount > 4) {
                adIcon?.visibility = View.GONE
                tvOk?.text = "开心收下"
            }
            // receivePoint is divided by 10000; 5000 shows as 0.5元.
            moneyTextView?.text = "${(it?.receivePoint ?: 0)/10000f}元"
            // 设置弹窗样式
            dialog.setContentView(dialogView)
            dialog.setOnShowListener(DialogShowListener(dialog, 0))
            // Outside touches and the back key cannot dismiss it, so only its buttons' handlers
            // close it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Skips showing while the activity is finishing, because its window can no longer host
            // a dialog.
            if (!isFinishing) {
                dialog.show()
            }
            // The progress is stored whether or not the dialog was shown.
            KvStore.put("OpenRedEnvelopesProgress", openedCount)
            EventDispatcher.getDefault().post(RedEnvelopeOpenedEvent())
        }
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        backButton = findViewById(R.id.must_back_any)
        pointText = findViewById(R.id.must_point_tv)
        moneyText = findViewById(R.id.must_money_tv)
        item1Layout = findViewById(R.id.must_item1_layout)
        item2Layout = findViewById(R.id.must_item2_layout)
        item3Layout = findViewById(R.id.must_item3_layout)
        item4Layout = findViewById(R.id.must_item4_layout)
        item5Layout = findViewById(R.id.must_item5_layout)
        adContainer = findViewById(R.id.must_ad_fl)

        backButton?.setDebouncedClick(2000L) {
            finish()
        }

        // Clearing first keeps a repeated initView from adding the items twice; the add order
        // gives each layout its index.
        itemViews.clear()
        item1Layout?.let { itemViews.add(it) }
        item2Layout?.let { itemViews.add(it) }
        item3Layout?.let { itemViews.add(it) }
        item4Layout?.let { itemViews.add(it) }
        item5Layout?.let { itemViews.add(it) }
    }

    override fun loadData() {
        launch {
            // The progress result is handed to progressResultCoroutine, which is built with this
            // activity.
            LaunchCoroutine(
                openRedEnvelopesProgressCoroutine,
                progressResultCoroutine(this@OpenRedEnvelopesActivity),
                { RedEnvelopeProgressContinuation()(it) }
            )

        }
        adContainer?.let {
            BaseActivity.loadAd(this, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Reloads the cached balance on every resume, so values saved while the screen was hidden
        // appear.
        val useData = UserCache.getUserInfo(AppContextHolder.getContext())
        pointText?.text = useData.point.toString()
        moneyText?.text = useData.money.toString()
    }

    fun refreshItems() {
        val size = rewardAmounts.size
        // Loops over the five amounts and indexes itemViews, so all five item layouts must have
        // been found.
        for (i in 0 until size) {
            val itemView = itemViews[i]
            val bgIcon = itemView.findViewById<ImageView>(R.id.must_bg_iv)
            val notOpenIcon = itemView.findViewById<View>(R.id.must_not_opened_any)
            val openTv = itemView.findViewById<TextView>(R.id.must_opened_tv)
            val money = "${rewardAmounts[i] / 10000f}元"
            openTv?.text = money
            // For example, with openedCount 2, items 0 and 1 show 0.3元 and 0.5元 and lose their
            // click, while items 2 to 4 stay closed with a debounced WithdrawHandler click.
            if (i < openedCount) {
                bgIcon?.setImageResource(R.drawable.ic_open_red_envelopes_opened)
                openTv?.visibility = View.VISIBLE
                notOpenIcon?.visibility = View.GONE
                itemView.setOnClickListener(null)
            } else {
                bgIcon?.setImageResource(R.drawable.ic_open_red_envelopes_not_opened)
                openTv?.visibility = View.GONE
                notOpenIcon?.visibility = View.VISIBLE
                itemView.setDebouncedClick(2000L,
                    WithdrawHandler(0, this@OpenRedEnvelopesActivity)
                )
            }
        }
    }

    companion object{
        const val INITIAL_PROGRESS: Int = 0
    }
}
