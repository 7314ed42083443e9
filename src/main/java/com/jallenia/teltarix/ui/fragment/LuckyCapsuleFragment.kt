/*
 * Runs a lucky capsule draw screen with eight number slots, a start button and a reward dialog.
 * onResume requests the capsule info through launchRequest each time the fragment resumes. Three
 * LiveData observers render the results: info updates the slots and the button, rewards plays the
 * Lottie animation, and barrier opens the reward dialog. The info field holds the last info
 * emission and is shared by the start button's click handler and showRewardDialog. The observers
 * write into views that initView looks up, and they skip any of those views that are still null.
 */
package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.databinding.FragmentLuckyCapsuleBinding
import com.ralterix.android.tools.common.ext.toColor
import app.dialog.AppContextHolder
import app.dialog.setDebouncedClick
import kotlinx.coroutines.launch
import com.jallenia.base.data.net.Result
import app.session.UserCache
import app.fragment.tasks.FullScreenDialogListener
import app.fragment.tasks.LuckyCapsuleErrorHandler
import app.fragment.tasks.LuckyCapsuleInfoEmptyTask
import app.fragment.tasks.LuckyCapsuleInfoResultTask
import app.fragment.tasks.LuckyCapsuleInfoTask
import app.fragment.tasks.stepClockinLaunch
import app.fragment.tasks.LuckyCapsuleResultHandler
import app.fragment.tasks.LuckyCapsuleRewardsFetch
import app.util.ToastUtil

class LuckyCapsuleFragment : BaseLazyFragment<BaseViewModel<*>, FragmentLuckyCapsuleBinding>() {
    private var lottieView: LottieAnimationView? = null
    var startButton: View? = null
    private var startAdView: View? = null
    private var startText: TextView? = null
    private var multipleText: TextView? = null
    private var item1Layout: View? = null
    private var item2Layout: View? = null
    private var item3Layout: View? = null
    private var item4Layout: View? = null
    private var item5Layout: View? = null
    private var item6Layout: View? = null
    private var item7Layout: View? = null
    private var item8Layout: View? = null
    private var adContainer: FrameLayout? = null
    private var backButton: View? = null
    /**
     * Set only by the infoLiveData observer and stays null until the first emission; a null value
     * makes the start button show a toast and request the info again instead of acting.
     */
    var info:LuckyCapsuleInfoBean? = null

    /**
     * Slot layouts in order from item1 to item8, so a list index matches a drawValue index. A
     * layout missing from the view is skipped, which shifts every later slot down by one index.
     */
    private val itemViews = mutableListOf<View>()

    /**
     * These are public, so other classes can post to them; each emission is handled by the
     * matching observer in initDataObserver.
     */
    val infoLiveData = MutableLiveData<LuckyCapsuleInfoBean>()
    val rewardsLiveData = MutableLiveData<LuckyCapsuleRewardsBean>()
    val barrierLiveData = MutableLiveData<BarrierBean>()

    override fun getLayoutId(): Int = R.layout.fragment_lucky_capsule

    /**
     * Observers are tied to the fragment's own lifecycle through observe(this), so they stop
     * delivering once it is destroyed.
     */
    override fun initDataObserver() {
        infoLiveData.observe(this) { data ->
            this.info = data
            data?.let { it ->
                multipleText?.text = if (it.multiple == 0) {
                    "获得金币=数字总和 × 50(倍数)"
                } else {
                    "获得金币=数字总和 × 随机倍数"
                }
                // Status 0 is a plain start, 1 offers another play after a video, and any other
                // value grays the button and reads "continue tomorrow".
                when (data.status) {
                    0 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.GONE
                        startText?.text = "开始"
                    }
                    1 -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button)
                        startAdView?.visibility = View.VISIBLE
                        startText?.text = "看视频再玩一次"
                    }
                    else -> {
                        startButton?.setBackgroundResource(R.drawable.bg_lucky_capsule_button_gray)
                        startAdView?.visibility = View.GONE
                        startText?.text = "明天继续"
                    }
                }
                // For example, drawValue [3, 5] fills slots 0 and 1 with 3 and 5 in blue and
                // leaves slots 2–7 as a white "?". Values beyond the available slots are not
                // shown.
                itemViews.forEachIndexed { index, itemView ->
                    val chengView: ImageView = itemView.findViewById(R.id.must_bg_iv)
                    val numView: TextView? = itemView.findViewById(R.id.must_num_tv)
                    // This is the same as index < size; with an empty list the bound is -1, so
                    // every slot shows "?".
                    if (index <= data.drawValue.size - 1) {
                        chengView.setImageResource(R.drawable.bg_lucky_capsule_item)
                        val num = data.drawValue[index]
                        numView?.text = num.toString()
                        numView?.setTextColor("#3C82C4".toColor())
                    } else {
                        chengView.setImageResource(R.drawable.bg_lucky_capsule_item_normal)
                        numView?.text = "?"
                        numView?.setTextColor("#FFFFFF".toColor())
                    }
                }
            }
        }
        // Each emission restarts the animation and adds another LuckyCapsuleAnimListener carrying
        // that reward data; a null lottieView skips both.
        rewardsLiveData.observe(this) { data ->
            lottieView?.let {
                it.playAnimation()
                val listener = LuckyCapsuleAnimListener(this@LuckyCapsuleFragment,data,it)
                it.addAnimatorListener(listener)
            }
        }
        // Barrier emissions always open the dialog in the isOk layout, with the current info field
        // as the capsule info.
        barrierLiveData.observe(this) { barrier ->
            showRewardDialog(barrier,info,true)
        }
    }

    /**
     * Every lookup goes through view?, so if the root view is null all of these references stay
     * null.
     */
    override fun initView() {
        lottieView = view?.findViewById(R.id.must_lottie_animation_view)
        startButton = view?.findViewById(R.id.must_start_any)
        startAdView = view?.findViewById(R.id.must_start_ad_any)
        startText = view?.findViewById(R.id.must_start_tv)
        multipleText = view?.findViewById(R.id.must_multiple_tv)

        item1Layout = view?.findViewById(R.id.must_item1_layout)
        item2Layout = view?.findViewById(R.id.must_item2_layout)
        item3Layout = view?.findViewById(R.id.must_item3_layout)
        item4Layout = view?.findViewById(R.id.must_item4_layout)
        item5Layout = view?.findViewById(R.id.must_item5_layout)
        item6Layout = view?.findViewById(R.id.must_item6_layout)
        item7Layout = view?.findViewById(R.id.must_item7_layout)
        item8Layout = view?.findViewById(R.id.must_item8_layout)
        adContainer = view?.findViewById(R.id.must_ad_fl)
        backButton = view?.findViewById(R.id.must_back_any)

        // Clearing first keeps a repeated initView from adding the same slots twice.
        itemViews.clear()
        item1Layout?.let { itemViews.add(it) }
        item2Layout?.let { itemViews.add(it) }
        item3Layout?.let { itemViews.add(it) }
        item4Layout?.let { itemViews.add(it) }
        item5Layout?.let { itemViews.add(it) }
        item6Layout?.let { itemViews.add(it) }
        item7Layout?.let { itemViews.add(it) }
        item8Layout?.let { itemViews.add(it) }

        backButton?.visibility = View.GONE
        // The 2000 ms debounce drops rapid repeat taps. Status 0 draws, status 1 plays a reward
        // video that runs LuckyCapsuleLoadAction, and any other status does nothing.
        startButton?.setDebouncedClick(2000L){
            info?.let {
                when(it.status) {
                    0 -> {
                        drawCapsule()
                    }
                    1-> {
                        (requireActivity() as BaseActivity<*, *>).showRewardVideo(null, LuckyCapsuleLoadAction(this))
                    } else -> {

                }
                }
            }?:let {
                ToastUtil.show("读取幸运扭蛋信息失败")
                launchRequest(action = { LuckyCapsuleInfoTask().run() }, success = { LuckyCapsuleInfoResultTask(this).run(it as Result<*>) }, error = { LuckyCapsuleInfoEmptyTask().run(it) })
            }
        }
    }

    /**
     * The ad loads only if initView found the ad container.
     */
    override fun lazyLoadData() {
        // 加载广告
        adContainer?.let {
            (requireActivity() as BaseActivity<*, *>).loadAd(it)
        }
    }

    /**
     * Disables the start button before the request starts, so further taps have no effect.
     */
    fun drawCapsule() {
        startButton?.isEnabled = false
        launchRequest(
            action = { LuckyCapsuleRewardsFetch()() },
            success = { LuckyCapsuleResultHandler(this@LuckyCapsuleFragment)(it as Result<*>) },
            error = { LuckyCapsuleErrorHandler(this@LuckyCapsuleFragment)(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        launchRequest(action = { LuckyCapsuleInfoTask().run() }, success = { LuckyCapsuleInfoResultTask(this).run(it as Result<*>) }, error = { LuckyCapsuleInfoEmptyTask().run(it) })
    }

    /**
     * Runs the work in a coroutine and passes all three callbacks to stepClockinLaunch. The
     * success callbacks here cast their argument to Result<*>.
     */
    fun launchRequest(action: suspend () -> Any?, success: suspend (Any?) -> Unit, error: suspend (Throwable) -> Unit) {
        launch { stepClockinLaunch(action, success, error) }
    }

    /**
     * Builds a new dialog and inflates a new layout on every call; nothing from an earlier dialog
     * is reused.
     */
    fun showRewardDialog(barrier: BarrierBean?, capsuleInfo: LuckyCapsuleInfoBean?, isOk: Boolean) {
        val rewardsDialog = Dialog(requireContext(), R.style.RemoveRedDialog)
        val top = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_capsule_rewards, null)
        val closeView = top.findViewById<View>(R.id.must_close_any)
        val ballView = top.findViewById<View>(R.id.must_ball_any)
        val countView = top.findViewById<TextView>(R.id.must_num_tv)
        val taskView = top.findViewById<TextView>(R.id.must_point_tv)
        val walletView = top.findViewById<TextView>(R.id.must_content_tv)
        val doublePointView = top.findViewById<View>(R.id.must_double_any)
        val acceptView = top.findViewById<View>(R.id.must_ok_any)
        val adIcon = top.findViewById<View>(R.id.must_ad_any)
        val okText = top.findViewById<TextView>(R.id.must_ok_tv)

        if (isOk) {
            // 隐藏球、数字和双倍按钮
            ballView?.visibility = View.GONE
            countView?.visibility = View.GONE
            doublePointView?.visibility = View.GONE
        }
        // Reads the info field rather than the capsuleInfo parameter. With 8 or more drawn values,
        // accept just closes the dialog; with fewer, accept plays a reward video that runs
        // DismissAndLoadAction.
        val drawValue = info?.drawValue ?: emptyList()
        if (drawValue.size >= 8) {
            adIcon?.visibility = View.GONE
            okText?.text = "开心收下"

            acceptView?.setDebouncedClick(2000L){
                rewardsDialog.dismiss()
            }
        } else {
            acceptView?.setDebouncedClick(2000L){
                (requireActivity() as BaseActivity<*, *>).showRewardVideo(null, DismissAndLoadAction(rewardsDialog,this@LuckyCapsuleFragment))
            }
        }
        // A null barrier also fails this check and hides the double button. Its click handler is
        // still attached below but has no effect while the view is gone.
        if (barrier?.accessDoublePoint != 1) {
            //不可做双倍
            doublePointView?.visibility = View.GONE
        }
        doublePointView?.setDebouncedClick(2000L){
            (requireActivity() as BaseActivity<*, *>).showRewardVideo(null, DoublePointAction(rewardsDialog,barrier,this@LuckyCapsuleFragment))
        }
        // Shows the first drawn value, or "0" when there is no info or the list is empty.
        countView?.text = capsuleInfo?.drawValue?.firstOrNull()?.toString() ?: "0"
        taskView?.text = (barrier?.receivePoint ?: 0).toString()
        // The cached user's point and money are overwritten with the barrier's values. A null
        // barrier keeps the cached ones.
        val userInfo: UserBean = UserCache.getUserInfo(AppContextHolder.context())
        userInfo.point = barrier?.point ?: userInfo.point
        userInfo.money = barrier?.money ?: userInfo.money
        UserCache.saveUserInfo(AppContextHolder.context(), userInfo)
        // For example, point 1200 and money 0.12 give "金币余额1200≈0.12元". A null barrier shows 0 and
        // 0.0 here, even though the cache keeps its old values.
        walletView?.text = "金币余额${barrier?.point ?: 0}≈${barrier?.money ?: 0f}元"
        closeView?.setDebouncedClick(2000L) {
            rewardsDialog.dismiss()
        }
        // Back presses and outside taps cannot close the dialog, so the close button, accept and
        // the double-point path are the only ways out.
        rewardsDialog.apply {
            setContentView(top)
            setOnShowListener(FullScreenDialogListener(this, 0))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        // Skips showing when the activity is finishing, so no window is added to an activity that
        // is going away.
        if (!requireActivity().isFinishing) {
            rewardsDialog.show()
        }
    }
}
