/*
 * Builds and shows the app's modal dialogs: coin reward, sign-in, watch-video and success prompts,
 * a generic confirm box, and the user-agreement and privacy consent screens, plus an interval gate
 * for interstitial ads. Each show method follows the same path: inflate a layout, fill its views,
 * attach click handlers, install a show listener for the window, block outside-touch cancelling,
 * then show the dialog. Many layouts are chosen per application package, either through the first
 * matching DialogLayoutId entry or through a package-to-resource map. Callers get results only
 * through the lambdas they pass in, and most handlers are built with the Dialog itself. State that
 * a dialog shares with its handlers lives in kotlin.jvm.internal.Ref holders created fresh on each
 * call.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.SmoothCheckBox
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.DialogCloseActionListener
import com.ralterix.android.tools.base.DialogDismissActionListener
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.netlib.DialogFullWindowListener
import com.ralterix.android.tools.redenvelope.DialogDismissAnimListener
import com.ralterix.android.tools.redenvelope.DialogShowCenterListener
import com.ralterix.android.tools.redenvelope.DialogShowFullListener
import com.ralterix.android.tools.redenvelope.DialogShowLayoutListener
import com.ralterix.android.tools.redenvelope.DialogShowWindowListener
import com.ralterix.android.tools.widget.traffic.CheckToggleListener
import app.teltarix.handlers.DialogFullScreenListener
import app.teltarix.handlers.RaceClickLambda
import app.session.UserCache
import app.ad.AdGate
import app.guard.ActivityGuard
import app.config.DialogLayoutId
import app.view.ViewUtil
import app.common.AppScope
import app.config.UrlConfig
import app.channel.ChannelInfo
import kotlin.jvm.internal.Ref
import java.util.Timer
import kotlinx.coroutines.launch

/**
 * Has no fields of its own; each call builds a new Dialog and new views, so the only state that
 * survives between calls is what AdGate, UserCache and AdConfigCache hold.
 */
object DialogHelper {
    /**
     * Asks the hosting BaseActivity for an interstitial ad when AdGate allows it. Two time checks
     * apply: more than 3000 ms since AdGate.lastShownTime, or no ad yet (marked by -1), and then
     * at least the configured interval for the current index. Activities that are not BaseActivity
     * are skipped through the safe cast. This method reads AdGate but never writes it.
     */
    @JvmStatic
    fun maybeShowAd(activity: Activity) {
        if (AdGate.disabled) return
        // With lastShownTime at -1 the difference below equals elapsedRealtime() + 1, so the
        // interval check then compares the interval against device uptime since boot.
        if (AdGate.lastShownTime == -1L ||
            SystemClock.elapsedRealtime() - AdGate.lastShownTime > 3_000L
        ) {
            val i = AdGate.index
            val intervals = AdGate.intervals
            // Example: intervals of size 3 with index 5 gives idx 2, so intervals[2] * 1000 ms
            // must have passed since lastShownTime.
            val idx = if (i >= intervals.size) intervals.size - 1 else i
            // The interval list is in seconds; past its end the last entry is reused
            if (SystemClock.elapsedRealtime() - AdGate.lastShownTime >= intervals[idx] * 1000) {
                (activity as? BaseActivity<*, *>)?.showInterstitialAd()
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(
        activity: Activity, canDouble: Boolean, gold: Int, money: Int, amountYuan: Float,
        doubleGold: Int = 0, onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}, preferAlt: Boolean = false
    ) {
        if (ActivityGuard.isBlocked(activity)) {
            onCancel()
            return
        }
        // The layout comes from the first DialogLayoutId entry whose packageName equals this app's
        // package, using its layoutMain, and 0 when none matches.
        var layout = 0
        if (preferAlt) {
            val pkg = activity.packageName
            layout = DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.layoutMain ?: 0
        } else {
            val pkg = activity.packageName
            layout = DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.layoutMain ?: 0
        }
        // ADDialogStyle is the theme for the reward-type dialogs in this object; the confirm and
        // consent dialogs use NewADDialogStyle.
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val content = LayoutInflater.from(activity).inflate(layout, null)
        val goldIcon: ImageView = content.findViewById(R.id.iv_gift)
        val doubleIcon = content.findViewById<ImageView>(R.id.iv_x2)
        val rewardText: TextView = content.findViewById(R.id.tv_gift_des)
        val redBtn: View = content.findViewById(R.id.fl_button)
        val btnText: TextView = content.findViewById(R.id.tv_button)
        val goldText: TextView = content.findViewById(R.id.tv_my_gold)
        val timeText: TextView = content.findViewById(R.id.tv_countdownNum)
        val close: ImageView = content.findViewById(R.id.iv_close)
        val contentLayout: RunHalfViewGroup = content.findViewById(R.id.fl_ad_content)
        val videoSolid = content.findViewById<ImageView>(R.id.iv_video_solid)
        ViewUtil.shine(content.findViewById<View>(R.id.iv_light))

        // Countdown seconds, shared with the timer task
        val seconds = Ref.IntRef()
        // The countdown value starts at 4 while timeText is first set to "3". The task runs
        // immediately and then every 1000 ms, and it receives the same IntRef, the count view,
        // both buttons, canDouble and the Timer.
        seconds.element = 4
        val timer = Timer()
        val countdownTask = CountdownTimerTask(activity, seconds, timeText, canDouble, redBtn, close, timer)
        // java.util.Timer runs its task on its own background thread, not the UI thread, and keeps
        // repeating until the Timer or the task is cancelled.
        timer.schedule(countdownTask, 0, 1000)

        // The close handler is built with the countdown task, the Timer, the dialog, the activity
        // and onCancel, so closing has access to the running countdown.
        close.setDebouncedClick(
            2000L,
            MultiActionHandler(countdownTask, timer, dialog, activity, onCancel, 0)
        )

        // Example: doubleGold 200 and gold 100 shows "200" with the double-reward icon; doubleGold
        // 0 shows "100" with the plain gold icon. With preferAlt set, the icon keeps whatever the
        // layout declares.
        if (doubleGold > 0) {
            if (!preferAlt) {
                val pkg = activity.packageName
                goldIcon.setImageResource(
                    DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.huaweiIcon ?: 0
                )
            }
            rewardText.text = doubleGold.toString()
        } else {
            if (!preferAlt) {
                val pkg = activity.packageName
                goldIcon.setImageResource(
                    DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.goldIcon ?: 0
                )
            }
            rewardText.text = gold.toString()
        }

        // The main button handler receives everything the close handler does, plus canDouble, the
        // button and count views, and both callbacks.
        redBtn.setDebouncedClick(
            2000L,
            CountdownFinishHandler(
                countdownTask, timer, activity, canDouble, redBtn,
                timeText, close, onOK, dialog, onCancel
            )
        )

        // canDouble sets the label, starts the pulse animation and adds the leading video icon.
        // Otherwise all compound drawables are cleared, so the label has no icon.
        if (canDouble) {
            btnText.text = "奖励翻倍"
            ViewUtil.pulse(redBtn)
            btnText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_play_double_gold, 0, 0, 0
            )
        } else {
            btnText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            btnText.text = "开心收下"
        }

        // Example: money 12000 and amountYuan 1.5f give "12000≈1.5元". Because amountYuan is a
        // Float, 1.0f prints as "1.0".
        goldText.text = "$money" + "≈" + "${amountYuan}元"
        timeText.text = "3"

        (activity as? BaseActivity<*, *>)?.showFeedAd(contentLayout)

        // The dismiss listener is given the same button that ViewUtil.pulse animates above.
        dialog.setOnDismissListener(DismissViewListener(redBtn))
        dialog.setContentView(content)
        dialog.setOnShowListener(DialogFullScreenListener(dialog, 2))
        // Neither outside touches nor the back key close this dialog, so it leaves the screen only
        // through its own handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a window for an activity that is finishing can fail with a BadTokenException
        // from the window manager, so show is skipped in that case.
        if (!activity.isFinishing) dialog.show()
    }

    /**
     * A generic two-button confirm dialog. Both buttons dismiss it, but only the confirm button
     * runs onConfirm, and only after dismiss has been called. No callback is offered for the
     * cancel button.
     */
    @JvmStatic
    fun showConfirmDialog(
        activity: Activity, message: String, title: String, cancelText: String, confirmText: String,
        onConfirm: () -> Unit
    ) {
        val _dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_layout, null)
        val titleTv = view.findViewById<TextView>(R.id.tvTitle)
        val contentTv = view.findViewById<TextView>(R.id.tvContent)
        val agree = view.findViewById<ShapeTextView>(R.id.tvAgree)
        val disagree = view.findViewById<ShapeTextView>(R.id.tvDisAgree)

        titleTv.text = title
        // An empty message leaves the content text that the layout declares.
        if (message.isNotEmpty()) contentTv.text = message

        agree.text = confirmText
        disagree.text = cancelText
        agree.setDebouncedClick(2000L) { _dialog.dismiss(); onConfirm.invoke() }
        disagree.setDebouncedClick(2000L) { _dialog.dismiss() }

        _dialog.setContentView(view)
        _dialog.setOnShowListener(DialogShowWindowListener(_dialog, 1))
        _dialog.setCanceledOnTouchOutside(false)
        _dialog.setCancelable(false)
        if (!activity.isFinishing) _dialog.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showWarningDialog(activity: Activity, message: String, confirmLabel: String = "确定", onConfirm: () -> Unit) {
        showConfirmDialog(activity, message, "温馨提示", "取消", confirmLabel, onConfirm)
    }

    /**
     * Shows the agreement prompt with two tappable document links. Agree dismisses and then runs
     * onAgree; disagree only dismisses, and no callback tells the caller about it.
     */
    @JvmStatic
    fun showUserAgreementDialog(activity: Activity, onAgree: () -> Unit) {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_check_agreement, null)
        val contentTv = view.findViewById<TextView>(R.id.tvContent)
        val agree = view.findViewById<View>(R.id.tvAgree)
        val disagree = view.findViewById<View>(R.id.tvDisAgree)

        val highlight = "#FF4234".toColor()
        // Offsets for this text: the first seven characters are plain, 7..13 covers the first
        // bracketed title (six characters including its brackets), and 13..19 covers the second,
        // ending at the string's length of 19.
        val spannable = SpannableStringBuilder("我已阅读并同意《用户协议》《隐私条款》")
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each link opens WebViewActivity with the "url" extra: UrlConfig.serviceUrl()
                // here and UrlConfig.policyUrl() in the second span.
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", UrlConfig.serviceUrl())
                })
            }
            // Draws the link without an underline, in highlight (#FF4234); both spans share this
            // style.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = highlight
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", UrlConfig.policyUrl())
                })
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = highlight
            }
        }, 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans are
        // drawn but do not respond to taps.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        contentTv.text = spannable
        agree.setDebouncedClick(2000L) { dialog.dismiss(); onAgree.invoke() }
        disagree.setDebouncedClick(2000L) { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.setOnShowListener(DialogShowFullListener(dialog, 3))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) dialog.show()
    }

    /**
     * Shows the privacy consent dialog in one of two variants. When ChannelInfo.channel is "003"
     * and needOnlyPrivacy is true, the layout and link color come from package maps, and agreeing
     * depends on a check state held in agreedRef. Otherwise the layout comes from
     * DialogLayoutId.layout, and consent runs through the check image or the SmoothCheckBox. In
     * both variants declining runs onExit, and the title shows the business id, fetched later if
     * it is not cached.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    @JvmStatic
    fun showPrivacyDialog(
        activity: FragmentActivity, exitAction: Boolean, needOnlyPrivacy: Boolean,
        onOK: () -> Unit, onExit: () -> Unit
    ) {
        if (ChannelInfo.channel == "003" && needOnlyPrivacy) {
            // Several packages share a layout; a package not in the map gets
            // dialog_yinsi_new_happy_v2.
            val channelLayouts = HashMap<String, Int>()
            channelLayouts["com.jallenia.walker"] = R.layout.dialog_yinsi_new_app_v2
            channelLayouts["com.csxx.walker"] = R.layout.dialog_yinsi_new_renren_v2
            channelLayouts["com.csxm.firewalk"] = R.layout.dialog_yinsi_new_firewalk_v2
            channelLayouts["com.csxh.health"] = R.layout.dialog_yinsi_new_health_v2
            channelLayouts["com.csxa.show"] = R.layout.dialog_yinsi_new_show_v2
            channelLayouts["com.speed.walker"] = R.layout.dialog_yinsi_new_speed_v2
            channelLayouts["com.day.walker"] = R.layout.dialog_yinsi_new_daily_v2
            channelLayouts["com.cscc.expert"] = R.layout.dialog_yinsi_new_expert_v2
            channelLayouts["com.csch.morewalk"] = R.layout.dialog_yinsi_new_flashearn_v2
            channelLayouts["com.treasure.walker"] = R.layout.dialog_yinsi_new_treasure_v2
            channelLayouts["com.csxx.step"] = R.layout.dialog_yinsi_new_stepmore_v2
            channelLayouts["com.cssg.flashearn"] = R.layout.dialog_yinsi_new_flashearn_v2
            channelLayouts["com.cscm.union"] = R.layout.dialog_yinsi_new_union_v2
            channelLayouts["com.cssf.walkprofit"] = R.layout.dialog_yinsi_new_walkprofit_v2
            channelLayouts["com.csch.moneywalk"] = R.layout.dialog_yinsi_new_moneywalk_v2
            channelLayouts["com.whctjy.walk"] = R.layout.dialog_yinsi_new_health_v2
            channelLayouts["com.whxm.peoplewalk"] = R.layout.dialog_yinsi_new_treasure_v2
            val layout = channelLayouts[activity.packageName] ?: R.layout.dialog_yinsi_new_happy_v2

            // The values are color resource ids, not ARGB ints, and the span classes receive them
            // as they are; an unlisted package gets R.color.ffff1313.
            val channelColors = HashMap<String, Int>()
            channelColors["com.jallenia.walker"] = R.color.ff00c67e
            channelColors["com.csxx.walker"] = R.color.ff00c67e
            channelColors["com.csxm.firewalk"] = R.color.color_4646FD
            channelColors["com.csxh.health"] = R.color.ff7f1b
            channelColors["com.csxa.show"] = R.color.ff7f1b
            channelColors["com.speed.walker"] = R.color.FF5463
            channelColors["com.day.walker"] = R.color.color_0245ff
            channelColors["com.cscc.expert"] = R.color.color_1984FF
            channelColors["com.csch.morewalk"] = R.color.color_3073ff
            channelColors["com.treasure.walker"] = R.color.color_ff0500
            channelColors["com.csxx.step"] = R.color.color_ff0500
            channelColors["com.cssg.flashearn"] = R.color.color_2ccb95
            channelColors["com.cscm.union"] = R.color.color_ff6e00
            channelColors["com.cssf.walkprofit"] = R.color.color_0245ff
            channelColors["com.csch.moneywalk"] = R.color.color_ff4234
            channelColors["com.whctjy.walk"] = R.color.ff7f1b
            channelColors["com.whxm.peoplewalk"] = R.color.color_ff0500
            val linkColor = channelColors[activity.packageName] ?: R.color.ffff1313

            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val content = LayoutInflater.from(activity).inflate(layout, null)
            val xieyi: TextView = content.findViewById(R.id.tv_xieyi)
            val notAllow: TextView = content.findViewById(R.id.tv_not_allow)
            val allow: TextView = content.findViewById(R.id.tv_allow)
            val ivAgreement = content.findViewById<ImageView>(R.id.iv_agreement)
            val tvBusiness: TextView = content.findViewById(R.id.tv_business_title)
            val tvTips = content.findViewById<TextView>(R.id.tvTips)
            val tvTips2 = content.findViewById<TextView>(R.id.tvTips2)
            val checkBox = content.findViewById<SmoothCheckBox>(R.id.check_box)
            val turnVideoTitle = content.findViewById<TextView>(com.csch.moneywalk.R.id.title)
            val channelTv: TextView = content.findViewById(R.id.tv_content)
            // Shared with the click handlers below
            val checkRef = Ref.ObjectRef<ImageView>()

            // The offsets 15..23 and 24..30 index into the new_agreement_dialog_text resource. If
            // that text changes, the links cover the wrong characters, and setSpan throws
            // IndexOutOfBoundsException if an end passes the text's length.
            val spannable = SpannableStringBuilder(activity.getString(R.string.new_agreement_dialog_text))
            spannable.setSpan(ServiceLinkSpan(activity, linkColor), 15, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(PolicyLinkSpan(activity, linkColor), 24, 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            channelTv.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight color stops LinkMovementMethod from painting a selection
            // block over a tapped link.
            channelTv.highlightColor = Color.TRANSPARENT
            channelTv.text = spannable

            // A cached id fills the title at once as the app name followed by the id in full-width
            // parentheses. Otherwise BusinessIdFetchTask runs in AppScope with the same ref, the
            // activity and the title view.
            val businessIdRef = Ref.ObjectRef<String?>()
            businessIdRef.element = AdConfigCache.businessId
            if (businessIdRef.element != "") {
                tvBusiness.text = "感谢您选择使用" + activity.getString(com.csch.moneywalk.R.string.app_name) +
                    "!（" + businessIdRef.element + "）"
            } else {
                AppScope.launch { BusinessIdFetchTask(businessIdRef, activity, tvBusiness).run() }
            }

            // The BooleanRef starts false. CheckToggleListener on the check image,
            // PolicyAgreeClick on the allow button and CheckableSpan on the leading text all share
            // it, so the allow button sees a check made either on the image or on the text.
            val agreedRef = Ref.BooleanRef()
            checkRef.element = content.findViewById(R.id.iv_check)
            checkRef.element.setOnClickListener(CheckToggleListener(1, checkRef, agreedRef))
            allow.setDebouncedClick(2000L, PolicyAgreeClick(agreedRef, activity, dialog, onOK))

            val spannable2 = SpannableStringBuilder("阅读并同意《服务协议》及《隐私政策》")
            // Offsets: the first five characters (0..5) toggle the check, 5..11 is the first
            // bracketed title, index 11 is an unlinked joining character, and 12..18 is the second
            // title, ending at the string's length of 18.
            spannable2.setSpan(CheckableSpan(checkRef, agreedRef, activity), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable2.setSpan(UserAgreementSpan(activity, linkColor), 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable2.setSpan(PrivacyPolicySpan(activity, linkColor), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            xieyi.movementMethod = LinkMovementMethod.getInstance()
            xieyi.highlightColor = Color.TRANSPARENT
            xieyi.text = spannable2

            // The decline handler receives onExit and the dialog; the agree handlers receive onOK.
            notAllow.setDebouncedClick(2000L, DialogDismissAction(onExit, dialog))

            dialog.setContentView(content)
            dialog.setOnShowListener(DialogShowCenterListener(dialog, 1))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!activity.isFinishing) dialog.show()
        } else {
            // Holds the same package-to-color entries as channelColors in the first branch, in a
            // different order, with the same R.color.ffff1313 fallback.
            val nums = HashMap<String, Int>()
            nums["com.jallenia.walker"] = R.color.ff00c67e
            nums["com.csxx.walker"] = R.color.ff00c67e
            nums["com.csxm.firewalk"] = R.color.color_4646FD
            nums["com.csxh.health"] = R.color.ff7f1b
            nums["com.csxa.show"] = R.color.ff7f1b
            nums["com.speed.walker"] = R.color.FF5463
            nums["com.day.walker"] = R.color.color_0245ff
            nums["com.cscc.expert"] = R.color.color_1984FF
            nums["com.csch.morewalk"] = R.color.color_3073ff
            nums["com.treasure.walker"] = R.color.color_ff0500
            nums["com.csxx.step"] = R.color.color_ff0500
            nums["com.cssg.flashearn"] = R.color.color_2ccb95
            nums["com.cscm.union"] = R.color.color_ff6e00
            nums["com.csch.moneywalk"] = R.color.color_ff4234
            nums["com.whctjy.walk"] = R.color.ff7f1b
            nums["com.whxm.peoplewalk"] = R.color.color_ff0500
            nums["com.cssf.walkprofit"] = R.color.color_0245ff
            val hexColor = nums[activity.packageName] ?: R.color.ffff1313

            val pkg = activity.packageName
            // Unlike the first branch, the layout comes from the matching DialogLayoutId entry's
            // layout field, and 0 when no entry matches.
            val layout = DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.layout ?: 0

            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val content = LayoutInflater.from(activity).inflate(layout, null)
            val xieyi: TextView = content.findViewById(R.id.tv_xieyi)
            val notAllow: TextView = content.findViewById(R.id.tv_not_allow)
            val allow: View = content.findViewById(R.id.tv_allow)
            val tvBusiness: TextView = content.findViewById(R.id.tv_business_title)
            val tvTips = content.findViewById<TextView>(R.id.tvTips)
            val tvTips2 = content.findViewById<TextView>(R.id.tvTips2)
            // Typed nullable and used only through ?., because the inflated layout may not contain
            // check_box.
            val checkBox: SmoothCheckBox? = content.findViewById(R.id.check_box)
            val turnVideoTitle = content.findViewById<TextView>(com.csch.moneywalk.R.id.title)
            val channelTv: TextView = content.findViewById(R.id.tv_content)
            val btnAgree: View = content.findViewById(R.id.btn_agree)
            // Only AgreeClickHandler receives this ref.
            val ivCheckRef = Ref.ObjectRef<ImageView>()
            ivCheckRef.element = content.findViewById(R.id.iv_check)

            val spannable = SpannableStringBuilder(activity.getString(R.string.new_agreement_dialog_text))
            spannable.setSpan(ServiceUrlSpan(activity, hexColor), 15, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(PolicyUrlSpan(activity, hexColor), 24, 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            channelTv.movementMethod = LinkMovementMethod.getInstance()
            channelTv.highlightColor = Color.TRANSPARENT
            channelTv.text = spannable

            val businessIdRef = Ref.ObjectRef<String>()
            businessIdRef.element = AdConfigCache.businessId
            // The business id is handled as in the channel branch, but pollBusinessId
            // fills the title here.
            if (businessIdRef.element.isNotEmpty()) {
                tvBusiness.text = "感谢您选择使用" + activity.getString(com.csch.moneywalk.R.string.app_name) +
                    "!（" + businessIdRef.element + "）"
            } else {
                AppScope.launch { pollBusinessId(businessIdRef, activity, tvBusiness) }
            }

            // There are two agree paths: btnAgree is judged against the check image, and allow
            // against the SmoothCheckBox. A click on the checkbox hands the allow view to
            // RaceClickLambda.
            btnAgree.setDebouncedClick(2000L, AgreeClickHandler(activity, ivCheckRef, dialog, onOK))
            allow.setDebouncedClick(2000L, PolicyAgreeListener(activity, checkBox, dialog, onOK))
            checkBox?.setDebouncedClick(2000L, RaceClickLambda(5, allow))

            // The five-character prefix keeps the same link offsets as the first branch: 5..11 and
            // 12..18.
            val spannable2 = SpannableStringBuilder("查看完整版《服务协议》及《隐私政策》")
            spannable2.setSpan(UserAgreementLinkSpan(activity, hexColor), 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable2.setSpan(PrivacyLinkSpan(activity, hexColor), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            xieyi.movementMethod = LinkMovementMethod.getInstance()
            xieyi.highlightColor = Color.TRANSPARENT
            xieyi.text = spannable2

            // Declining closes the dialog and runs onExit; exitAction is not read.
            notAllow.setDebouncedClick(2000L, DismissAndCallbackListener(dialog, onExit))

            dialog.setContentView(content)
            dialog.setOnShowListener(DialogFullWindowListener(dialog, 4))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            if (!activity.isFinishing) dialog.show()
        }
    }

    /**
     * Offers a reward for watching a video. The button label shows the amount from GoldCalculator,
     * based on the user's points and double-start points. Close and cancel both lead to a no-op
     * onCancel, and the main button hands the dialog to onReward. setCancelable is not called, so
     * the back key can still close this dialog without any callback.
     */
    @JvmStatic
    fun showWatchVideoDialog(activity: FragmentActivity, gold: Int, title: String, onReward: (Dialog) -> Unit) {
        val onCancel: () -> Unit = {}
        // Example: a calculated amount of 300 labels the button "看视频领取300金币".
        val amount = GoldCalculator.calculate(
            UserCache.getUserInfo(activity).point,
            UserCache.getUserInfo(activity).startDoublePoint, gold
        ).toInt()

        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val content = LayoutInflater.from(activity).inflate(
            DialogLayoutId.values().firstOrNull { activity.packageName == it.packageName }?.selectLayout ?: 0,
            null
        )
        val btn: TextView = content.findViewById(R.id.tv_button)
        val yuan: TextView = content.findViewById(R.id.tv_my_gold)
        val close: ImageView = content.findViewById(R.id.iv_close)
        val cancel: TextView = content.findViewById(R.id.tv_cancel)
        val titleText: TextView = content.findViewById(R.id.tv_title)
        val adLayout: RunHalfViewGroup = content.findViewById(R.id.fl_ad_content)
        val extra: TextView? = content.findViewById(R.id.tv_tips)

        // The tips view is optional in the selected layout, so its text is set only when the view
        // exists.
        extra?.text = "需要完整观看视频才能继续兑换"
        btn.text = "看视频领取${amount}金币"
        titleText.text = title
        yuan.text = "${UserCache.getUserInfo(activity).point}" + "≈" + "${UserCache.getUserInfo(activity).money}元"
        (activity as BaseActivity<*, *>).showFeedAd(adLayout)
        ViewUtil.pulse(btn)

        // The button handler receives onReward and the dialog; the close and cancel handlers
        // receive the no-op onCancel.
        close.setDebouncedClick(2000L, DialogButtonHandler(onCancel, dialog))
        cancel.setDebouncedClick(2000L, DismissClickListener(1, dialog, onCancel))
        btn.setDebouncedClick(2000L, DialogActionListener(onReward, dialog))

        dialog.setOnDismissListener(DialogDismissAnimListener(btn, 1))
        dialog.setContentView(content)
        dialog.setOnShowListener(DialogShowFullListener(dialog, 2))
        dialog.setCanceledOnTouchOutside(false)
        if (!activity.isFinishing) dialog.show()
    }

    /**
     * Shows the reward-success dialog and returns it, so the caller holds a reference. Close and
     * the main button use plain setOnClickListener rather than setDebouncedClick; the first runs
     * onCancel and the second runs onOk.
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun showRewardSuccessDialog(
        activity: FragmentActivity, fragment: BaseFragment<*>, getGold: String,
        currentGold: String, currentMoney: String, onOk: () -> Unit, onCancel: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success_happy, null)
        view.findViewById<View>(R.id.iv_close).setOnClickListener(DialogDismissActionListener(1, dialog, onCancel))
        view.findViewById<View>(R.id.fl_button).setOnClickListener(DialogCloseActionListener(2, dialog, onOk))

        val adLayout = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        // The ad container may be absent from the layout. When present it is made visible, and the
        // ad is requested only if the activity is a BaseActivity.
        adLayout?.let {
            it.visibility = View.VISIBLE
            if (activity is BaseActivity<*, *>) activity.showFeedAd(it)
        }

        view.findViewById<TextView>(R.id.tv_gift_des).text = getGold
        view.findViewById<TextView>(R.id.tv_my_gold).text = "$currentGold" + "≈" + "${currentMoney}元"

        dialog.setContentView(view)
        dialog.setOnShowListener(DialogShowLayoutListener(dialog, 2))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Shows the daily sign-in result. As in showRewardDialog, a blocked activity makes onCancel
     * run at once. Both buttons pass onOK and the dialog to their handlers, while the close icon
     * gets onCancel. The layout comes from the matching DialogLayoutId entry's layoutAlt.
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun showSignInDialog(activity: FragmentActivity, continueDay: Int, gold: Int, onOK: (Dialog) -> Unit, onCancel: () -> Unit) {
        if (ActivityGuard.isBlocked(activity)) {
            onCancel()
            return
        }
        val pkg = activity.packageName
        val layout = DialogLayoutId.values().firstOrNull { pkg == it.packageName }?.layoutAlt ?: 0

        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val content = LayoutInflater.from(activity).inflate(layout, null)
        val tipsText: TextView = content.findViewById(R.id.tv_sign_des)
        val qianSongTv: TextView = content.findViewById(R.id.tv_sign_notice)
        val tiYanTips: TextView = content.findViewById(R.id.tv_sign_tip)
        val btn1: View = content.findViewById(R.id.fl_top_button)
        val btn2: View = content.findViewById(R.id.fl_bottom_button)
        val goldText: TextView = content.findViewById(R.id.tv_money)
        val closeIv: View = content.findViewById(R.id.iv_close)
        val adLayout: RunHalfViewGroup = content.findViewById(R.id.fl_ad_content)

        ViewUtil.shine(content.findViewById<View>(R.id.iv_light))
        // ShowViewRunnable is posted to run with the close view 3000 ms after this call.
        content.postDelayed(ShowViewRunnable(closeIv), 3000L)
        // Example: continueDay 3 and gold 50 give "已签到3天，获得50金币".
        tipsText.text = "已签到" + continueDay + "天，获得" + gold + "金币"
        // The font tags color the two highlighted figures #FF4234, the same red used for the links
        // elsewhere in this object.
        qianSongTv.text = Html.fromHtml("连续签到<font color='#FF4234'>7</font>天领最高<font color='#FF4234'>88元</font>现金红包")
        tiYanTips.visibility = View.VISIBLE
        goldText.text = "${UserCache.getUserInfo(activity).point} ≈${UserCache.getUserInfo(activity).money}元"

        ViewUtil.pulse(btn1)
        btn1.setDebouncedClick(2000L, DialogCallbackListener(onOK, dialog))
        btn2.setDebouncedClick(2000L, DialogSwitchListener(onOK, dialog, 1))
        closeIv.setDebouncedClick(2000L, DialogCallbackListener(1, dialog, onCancel))

        (activity as BaseActivity<*, *>).showFeedAd(adLayout)
        dialog.setOnDismissListener(DismissViewListener(btn1))
        dialog.setContentView(content)
        dialog.setOnShowListener(DialogFullScreenListener(dialog, 1))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) dialog.show()
    }
}
