/*
 * Step check-in screen: the user picks a daily step target and claims a reward once today's steps
 * reach it. Each onResume runs the check-in info request and passes its result to
 * StepClockinResultTask along with this fragment. The clockinInfoLiveData observer copies status
 * and target into clockinStatus and targetSteps, caches them in the key-value store and calls
 * refreshUi. refreshUi shows the target picker while targetSteps is 0 and the progress view
 * otherwise, and it ends by posting StepClockinUpdateEvent. Setting a target, changing it and
 * claiming all run through a reward video whose onConfirm is an action object holding this
 * fragment.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.teltarix.databinding.FragmentStepClockinBinding
import kotlinx.coroutines.launch
import event.StepClockinUpdateEvent
import event.StepsEvent
import app.teltarix.handlers.RewardDialogShowListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.GoldStorage
import app.fragment.tasks.StepClockinInfoErrorHandler
import app.fragment.tasks.StepClockinInfoTask
import app.fragment.tasks.stepClockinLaunch
import com.jallenia.base.data.net.Result
import app.fragment.tasks.StepClockinResultTask
import app.util.ToastUtil
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.SpHelper as KvStore
import app.dialog.setDebouncedClick

class StepClockinFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentStepClockinBinding>() {

    //当前步数
    var currentSteps = 0

    // 打卡状态（0：未打卡 1：已打卡）
    var clockinStatus = 0

    // 打卡目标步数
    var targetSteps = 0

    //选择目标步数
    val minTarget = 2000;
    /**
     * The picker moves selectedTarget in targetStep steps between minTarget and maxTarget, so it
     * can take 19 values, from 2000 through 20000.
     */
    val maxTarget = 20000;
    val targetStep = 1000;
    /**
     * Holds only the picker's pending choice, starting at minTarget; it is separate from
     * targetSteps, which the info observer sets.
     */
    var selectedTarget: Int = minTarget;

    val clockinInfoLiveData = MutableLiveData<StepClockinInfoBean?>()
    val barrierLiveData = MutableLiveData<BarrierBean?>()

    override fun getLayoutId(): Int = R.layout.fragment_step_clockin

    override fun initDataObserver() {
        clockinInfoLiveData.observe(this) {
            // A null bean resets both status and target to 0, which makes refreshUi show the
            // target picker.
            clockinStatus = it?.status ?: 0
            targetSteps = it?.stepNumber ?: 0
            with(KvStore.mmkvLazy) {
                KvStore.putBoolean("TodayIsStepClockin",clockinStatus == 1)
                // A target of 0 is not written, so StepClockTarget keeps the last nonzero target,
                // while TodayIsStepClockin is rewritten on every update.
                if (targetSteps != 0)
                    KvStore.putInt("StepClockTarget",targetSteps)
            }
            refreshUi()
        }

        barrierLiveData.observe(this) {
            // Each barrier value opens a reward dialog without doubling; null fields fall back to
            // zero, and cancelling runs StepClockinSaveFlagAction.
            DialogHelper.showRewardDialog(
                requireActivity(),
                canDouble = false,
                gold = it?.receivePoint ?: 0,
                money = it?.point ?: 0,
                amountYuan = it?.money ?: 0f,
                onCancel = StepClockinSaveFlagAction(this)

            )
        }
    }

    override fun initView() {
        // Today's steps are read here before the first refresh, because refreshUi rereads them
        // only when a target is set.
        currentSteps = GoldStorage.getTodayStepSafe(AppContextHolder.getContext())
        refreshUi()

        //说明
        binding.tvRule.setDebouncedClick{
            // The rule dialog is built anew on each click, and close and OK both just dismiss it;
            // outside touches and the back key cannot cancel it.
            val dialog = Dialog(this@StepClockinFragment.requireContext(), R.style.RemoveRedDialog)
            val dialogView = LayoutInflater.from(this@StepClockinFragment.requireContext()).inflate(R.layout.dialog_step_clockin_rule,null)
            dialogView.findViewById<View>(R.id.must_close_any)?.setDebouncedClick{
                dialog.dismiss()
            }
            dialogView.findViewById<View>(R.id.must_ok_any)?.setDebouncedClick{
                dialog.dismiss()
            }
            dialog.setContentView(dialogView)

            dialog.setOnShowListener(
                RewardDialogShowListener(dialog, 2)
            )
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)  // 禁止返回键取消
            // A finishing activity cannot reliably show a new dialog window, so show is skipped in
            // that case.
            if (!this@StepClockinFragment.requireActivity().isFinishing) {
                dialog.show()
            }
        }

        //选择步数-
        binding.ivMinus.setDebouncedClick(0){
            // For example, at 20000 a tap first restores the active plus icon and then drops to
            // 19000; landing on 2000 greys the minus icon and shows a toast.
            if (selectedTarget > minTarget) {
                if(selectedTarget >= maxTarget) binding.ivPlus.setImageResource(R.drawable.ic_step_clockin_plus)
                selectedTarget -= targetStep
                binding.tvSelectedTarget.text = "${selectedTarget}步"
                if (selectedTarget <= minTarget){
                    binding.ivMinus.setImageResource(R.drawable.ic_step_clockin_reduce_gray)
                    ToastUtil.showToast("已达最低")
                }
            }
        }
        //选择步数+
        binding.ivPlus.setDebouncedClick(0){
            // Mirror of minus: leaving 2000 reactivates the minus icon, and landing on 20000 greys
            // the plus icon and shows a toast.
            if (selectedTarget < maxTarget) {
                if(selectedTarget <= minTarget) binding.ivMinus.setImageResource(R.drawable.ic_step_clockin_reduce)
                selectedTarget += targetStep
                binding.tvSelectedTarget.text = "${selectedTarget}步"
                if (selectedTarget >= maxTarget) {
                    binding.ivPlus.setImageResource(R.drawable.ic_step_clockin_plus_gray)
                    ToastUtil.showToast("已达最高")
                }
            }
        }

        // 点击设定目标步数完成
        binding.sllConfirm.setDebouncedClick{
            (requireActivity() as BaseActivity<*, *>).showRewardVideo(onConfirm = StepClockinSetTargetAction(this))
        }

        // 点击设定目标步数
        binding.tvChangeTarget.setDebouncedClick{
            (requireActivity() as BaseActivity<*, *>).showRewardVideo(onConfirm = StepTargetDialogAction(this))
        }

        // 任务进度领取
        binding.sllClockIn.setDebouncedClick{
            // Claiming needs no check-in yet and currentSteps at least targetSteps, using the
            // steps from the last refreshUi; below target the tap does nothing, and after check-in
            // a come-back-tomorrow message shows.
            if(clockinStatus == 0) {
                if (currentSteps >= targetSteps) {
                    (requireActivity() as BaseActivity<*, *>).showRewardVideo(
                        onConfirm = StepClockinClaimAction(
                            this
                        )
                    )
                }
            } else {
                ToastUtil.showMessage("请明天再来")
            }
        }
    }

    /**
     * The host activity must be a BaseActivity here and in the click handlers, or the cast throws
     * ClassCastException.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadAd(binding.flAd)
    }

    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsEvent(stepsEvent: StepsEvent) {
        refreshUi()
    }

    override fun onResume() {
        super.onResume()

        // The info request runs on every resume, not only on the first load, so status and target
        // are fetched again each time the screen returns.
        launch {
            stepClockinLaunch(
                { StepClockinInfoTask().run() },
                { StepClockinResultTask(this@StepClockinFragment).run(it as Result<*>) },
                { StepClockinInfoErrorHandler()(it) }
            )
        }

    }

    @SuppressLint("SetTextI18n")
    fun refreshUi() {
        // A zero targetSteps means no target is set yet, which selects the picker branch below.
        if (targetSteps != 0) {
            currentSteps = GoldStorage.getTodayStepSafe(AppContextHolder.getContext())
            binding.llSetTarget.visibility = View.GONE
            binding.clProgress.visibility = View.VISIBLE
            binding.tvTitle.text = "达标打卡"
            binding.tvSubtitle.text = "达到目标即可获得金币"
            binding.halfCircleView.setMax(targetSteps)
            binding.halfCircleView.setCurrentSteps(currentSteps)
            // Integer division: a 5000 target labels the middle 2500, and 2001 would give 1000.
            binding.tvHalfTarget.text = (targetSteps/2).toString()
            binding.tvTarget.text = targetSteps.toString()
            binding.tvTargetDes.text = "目标${targetSteps}步"
            binding.tvCurrentSteps.text = currentSteps.toString()

            if (clockinStatus == 1) { // 已签到
                binding.ivAd.visibility = View.GONE
                binding.tvButton.text = "今日已打卡"
                binding.sllClockIn.alpha = 0.5f
                binding.llTip.visibility = View.INVISIBLE
                binding.tvChangeTarget.visibility = View.INVISIBLE
            } else {
                if (currentSteps >= targetSteps) {
                    // 达标但未打卡 - 显示立即打卡按钮
                    binding.ivAd.visibility = View.VISIBLE
                    binding.tvButton.text = "立即打卡"
                    binding.sllClockIn.alpha = 1f
                    binding.llTip.visibility = View.VISIBLE
                    binding.tvTip.text = "已达标，打卡得金币"
                    binding.tvChangeTarget.visibility = View.VISIBLE
                } else {
                    // 未达标 - 显示未达标状态
                    binding.ivAd.visibility = View.GONE
                    binding.tvButton.text = "未达标"
                    binding.sllClockIn.alpha = 0.5f
                    binding.llTip.visibility = View.VISIBLE
                    // For example, a 6000 target with 4200 steps shows 1800 still needed.
                    binding.tvTip.text = "还差${targetSteps.minus(currentSteps)}步领取金币"
                    binding.tvChangeTarget.visibility = View.VISIBLE
                }
            }
        } else {
            binding.llSetTarget.visibility = View.VISIBLE
            binding.clProgress.visibility = View.GONE
            binding.tvTitle.text = "请设定步数目标"
            binding.tvSubtitle.text = "步数越多，金币越多"
            binding.tvSelectedTarget.text = "$selectedTarget"+"步"
            // Icons are also set here so the picker is right on first show, before any click has
            // run; at 2000 the minus icon starts grey.
            binding.ivMinus.setImageResource(if (selectedTarget > minTarget) R.drawable.ic_step_clockin_reduce else R.drawable.ic_step_clockin_reduce_gray)
            binding.ivPlus.setImageResource(if (selectedTarget < maxTarget) R.drawable.ic_step_clockin_plus else R.drawable.ic_step_clockin_plus_gray)
            binding.tvChangeTarget.visibility = View.INVISIBLE
        }
        // Posted after every refresh, including each one driven by StepsEvent, so other
        // subscribers see each state change.
        EventBus.getDefault().post(StepClockinUpdateEvent())
    }
}
