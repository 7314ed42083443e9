/*
 * Turns the result of an idiom answer submission into counter updates and a result dialog. A
 * success result bumps per-user daily counters and a global total in SharedPreferences, and on a
 * correct answer also updates the cached user's point and money. It then builds a non-cancelable
 * dialog whose images, visible views and click handlers depend on correctness and on whether
 * doubling is offered, and asks the presenter to load idiom detail. A failure result shows its
 * error message. The nested classes supply the reward-video step, a no-op cancel action and the
 * detail callback adapter.
 */
package app.presenter.coroutines

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.session.UserCache
import app.util.ToastUtil
import app.config.DialogLayoutId
import app.fragment.tasks.ClockinStepOrIdiomListener as IdiomOneTextClick
import app.dialog.IdiomCorrectCounter
import app.dialog.AnswerResultUpdater
import app.dialog.AppContextHolder
import app.dialog.DialogFullScreenListener
import app.dialog.DismissAndCallClick
import app.dialog.DismissAndCallClick as DismissAndCloseClick
import app.dialog.DismissAndOpenClick
import app.dialog.ConfirmDialogClick
import app.dialog.MultiActionHandler
import app.dialog.setDebouncedClick
import app.view.IdiomDetailCallbackClick
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.base.view.weight.StrokeTextView
import java.util.Random

/**
 * Suspend handler for a submit result: activity may be null, idiomOne and idiomTwo fill the two
 * idiom text views, adViewGroupCallback receives the ad container, and totalCompleteNum and
 * callback go to loadIdiomDetail.
 */
class IdiomSubmitResultCoroutine (

    val activity: FragmentActivity?,

    val idiomOne: String,

    val idiomTwo: String,

    val adViewGroupCallback: Function1<ViewGroup, Unit>,

    val presenter: IdiomFragmentPresenter,

    val totalCompleteNum: Int,

    val callback: Function1<IdiomGuessDetail, Unit>
) : suspend (Result<SubmitAnswer>) -> Unit {

    override suspend fun invoke(obj: Result<SubmitAnswer>) {

        when (val result=obj ) {
            is Result.Success ->{
                // success == 1 marks a correct answer; the correct count lives in a preference
                // file and key both named idiom_todayCorrectNum plus the user id, so a stored 4
                // becomes 5.
                if (result.data.success == 1) {

                    val context = AppContextHolder.getContext()
                    val userId = UserCache.getUserInfo(AppContextHolder.getContext()).id.toString()
                    val name = "idiom_todayCorrectNum$userId"

                    val value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(
                        name,
                        0
                    ) + 1

                    context.getSharedPreferences(name, Context.MODE_PRIVATE)
                        .edit()
                        .putInt(name, value)
                        .apply()

                    // Copies the point and money returned by the server into the cached user and
                    // saves it.
                    val userBean = UserCache.getUserInfo(AppContextHolder.getContext())
                    userBean.point = result.data.pointInfo.point
                    userBean.money = result.data.pointInfo.money
                    UserCache.saveUserInfo(AppContextHolder.getContext(), userBean)
                }

                // Runs for every success result, correct or not: reads the per-user complete count
                // and hands the incremented value to IdiomCorrectCounter.
                val context: Context = AppContextHolder.getContext()
                val userId = UserCache.getUserInfo(AppContextHolder.getContext()).id.toString()

                val name = "idiomTodayCompleteNum" + userId

                val value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(
                    name,
                    0
                ) + 1

                IdiomCorrectCounter.saveTodayCompleteNum(context, value, userId)

                val context1: Context = AppContextHolder.getContext()

                // The total starts from a random value the first time.
                if (context1.getSharedPreferences(
                        "idiomTotalCompleteNum",
                        Context.MODE_PRIVATE
                    ).getInt("idiomTotalCompleteNum", -1) == -1
                ) {

                    // Seed in the range 1 to 1000.
                    val nextInt = Random().nextInt(1000) + 1

                    context1.getSharedPreferences("idiomTotalCompleteNum", 0)
                        .edit()
                        .putInt("idiomTotalCompleteNum", nextInt)
                        .apply()
                }

                // apply updates the in-memory preferences at once, so this read sees the seed; a
                // first run with seed 500 stores 501, and later runs add one each.
                context1.getSharedPreferences("idiomTotalCompleteNum", 0)
                    .edit()
                    .putInt(
                        "idiomTotalCompleteNum",
                        context1.getSharedPreferences(
                            "idiomTotalCompleteNum",
                            Context.MODE_PRIVATE
                        ).getInt("idiomTotalCompleteNum", 1) + 1
                    )
                    .apply()

                val fragmentActivity = activity
                // Without an activity the counters stay updated, but no dialog is shown and no
                // detail is loaded.
                if (fragmentActivity == null) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                    return
                }

                // Handed to the confirm-button click; it plays a reward video whose completion
                // submits for double points.
                val onAdClosed = IdiomRewardDialogAction(fragmentActivity, result, presenter)

                val onCancel = EmptyAction

                val data = result.data

                // When no DialogLayoutId entry matches the package name, the layout and image
                // lookups below fall back to resource id 0.
                val dialog = Dialog(fragmentActivity, R.style.RemoveRedDialog)

                // Layouts and images are chosen by the app's package name.
                val inflate = LayoutInflater.from(fragmentActivity).inflate(

                        DialogLayoutId.values()
                            .firstOrNull { it.packageName == fragmentActivity.packageName }
                            ?.idiomRewardDialog ?: 0, null
                )

                // The casts require the chosen layout to contain every one of these ids with these
                // view types.
                val ivTitle = inflate.findViewById(R.id.iv_title) as ImageView

                val ivClose = inflate.findViewById(R.id.iv_close) as ImageView

                val tvGetGold = inflate.findViewById(R.id.tv_get_gold) as StrokeTextView

                val tvText1 = inflate.findViewById(R.id.tv_text1) as TextView

                val tvText2 = inflate.findViewById(R.id.tv_text2) as TextView

                val tvDes = inflate.findViewById(R.id.tv_des) as TextView

                val tvSeaDetaile = inflate.findViewById(R.id.tv_sea_detaile) as TextView

                val ivButton = inflate.findViewById(R.id.iv_button) as ImageView

                val ivPopDouble = inflate.findViewById(R.id.iv_pop_double) as ImageView

                val tvNxt = inflate.findViewById(R.id.tv_nxt) as TextView

                val tvSource = inflate.findViewById(R.id.tv_source) as TextView

                val flAdContent = inflate.findViewById(R.id.fl_ad_content) as FrameLayout

                val paint = tvSeaDetaile.paint
                var num: Number? = null

                // Underline.
                paint.setFlags(paint.flags or 8)
                // Correct answer: success title and gold text shown, and the button set depends on
                // accessDoublePoint.
                if (data.success == 1) {
                    val num2: Number = DialogLayoutId.values()
                        .firstOrNull { it.packageName == fragmentActivity.packageName }?.idiomTitleSuccessImg
                        ?: 0

                    ivTitle.setImageResource(num2.toInt())

                    tvGetGold.visibility = View.VISIBLE
                    // With receivePoint 30 this reads +30金币.
                    tvGetGold.text =
                        StringBuilder().append("+").append(data.pointInfo.receivePoint)
                            .append("金币").toString()


                    val packageName2 = fragmentActivity.packageName
                    // Doubling allowed shows the double button and its pop image; otherwise the
                    // button gets the next image, but it, the pop and tvNxt are hidden.
                    // AnswerResultUpdater, posted below, receives these views after the dialog is
                    // built.
                    if (data.pointInfo.accessDoublePoint == 1) {
                        val num3: Number = DialogLayoutId.values()
                            .firstOrNull { it.packageName == packageName2 }?.idiomDoubleButtonImg
                            ?: 0
                        ivButton.setImageResource(num3.toInt())
                        ivPopDouble.visibility = View.VISIBLE
                        ivButton.visibility = View.VISIBLE
                    } else {

                        val num4 = DialogLayoutId.values()
                            .firstOrNull { it.packageName == packageName2 }?.idiomNextButtonImg
                            ?: 0
                        ivButton.setImageResource(num4.toInt())
                        tvNxt.visibility = View.GONE

                        ivPopDouble.visibility = View.GONE

                        ivButton.visibility = View.GONE
                    }

                    // The confirm click gets the dialog, the data, the reward-video action and the
                    // no-op cancel; the 2000 ms argument is the same for every click set here.
                    ivButton.let { imageView ->

                        imageView.setDebouncedClick(
                            2000L,
                            ConfirmDialogClick(
                                dialog,

                                data,
                                onAdClosed,
                                fragmentActivity,
                                onCancel
                            )
                        )

                    }

                    tvNxt.setDebouncedClick(
                        2000L,
                        DismissAndCallClick(dialog, fragmentActivity, onCancel)
                    )

                } else {

                    // Wrong answer: fail title and the reward views hidden; the gold text is
                    // INVISIBLE rather than GONE, so it keeps its layout space.
                    val packageName = fragmentActivity.packageName

                    num = DialogLayoutId

                        .values().firstOrNull { it.packageName == packageName }?.idiomTitleFailImg
                        ?: 0

                    ivTitle.setImageResource(num.toInt())

                    ivButton.visibility = View.GONE
                    tvGetGold.visibility = View.INVISIBLE
                    ivPopDouble.visibility = View.GONE
                    tvNxt.visibility = View.GONE


                    val packageName2 = fragmentActivity.packageName

                    num = DialogLayoutId.values()

                        .firstOrNull { it.packageName == packageName2 }?.idiomNextButtonImg
                        ?: 0


                    // The hidden button still gets the next image and a DismissAndOpenClick
                    // handler.
                    ivButton.setImageResource(num.toInt())


                    ivButton.setDebouncedClick(
                        2000L,
                        DismissAndOpenClick(dialog, fragmentActivity, onCancel)
                    )

                }

                // Posted on tvSeaDetaile to run 1200 ms later with the result data and the next,
                // main and close views.
                tvSeaDetaile.postDelayed(
                    AnswerResultUpdater(data, tvNxt, ivButton, ivClose),
                    1200L
                )

                tvSeaDetaile.setDebouncedClick(
                    2000L,

                    IdiomDetailCallbackClick(
                        tvSeaDetaile,
                        tvSource

                    )
                )

                // DismissAndCloseClick is an alias of DismissAndCallClick, so close and tvNxt
                // share one handler type.
                ivClose.setDebouncedClick(
                    2000L,

                    DismissAndCloseClick(dialog, fragmentActivity, onCancel)
                )

                tvText1.text = this.idiomOne

                tvText2.text = this.idiomTwo


                // Only idiom one's meaning and source are filled in here, each after a bold label.
                val html = Html.fromHtml(
                    StringBuilder().append("<b>").append("<font>").append("释义：")
                        .append("</font>")
                        .append("</b>").append(data.idiomOneDesc).toString()
                )

                tvDes.text = html

                tvSource.text = Html.fromHtml(
                    StringBuilder().append("<b>").append("<font>").append("出处：")
                        .append("</font>")
                        .append("</b>").append(data.idiomOneSource).toString()
                )

                // The first idiom starts selected; the two text clicks receive the same views and
                // data, the second handler with an extra argument 1.
                tvText1.isSelected = true

                tvText1.setDebouncedClick(
                    2000L,

                    IdiomOneTextClick(
                        tvText1,
                        tvText2,
                        tvDes,
                        result.data,
                        tvSource
                    )
                )

                tvText2.setDebouncedClick(
                    2000L,

                    MultiActionHandler(
                        tvText1,
                        tvText2,
                        tvDes,
                        result.data,
                        tvSource,
                        1
                    )
                )


                // The caller fills the ad container before the content view is set.
                this.adViewGroupCallback.invoke(flAdContent)

                dialog.setContentView(inflate)

                dialog.setOnShowListener(DialogFullScreenListener(dialog))

                // With these two settings, back presses and outside taps do not close the dialog.
                dialog.setCanceledOnTouchOutside(false)

                dialog.setCancelable(false)

                // A finishing activity skips show, but the detail load below still runs.
                if (!fragmentActivity.isFinishing) {

                    dialog.show()
                }

                this.presenter.loadIdiomDetail(
                    fragmentActivity,
                    this.totalCompleteNum,
                    IdiomDetailCallback(this.callback)
                )
            }
            is Result.Failure -> {
                // Failure shows its errorMsg; any other Result case is ignored.
                ToastUtil.show(result.errorMsg)
            }
            else -> {}
            }
        }

    /**
     * Casts the activity to BaseActivity to play a reward video, passing IdiomSubmitAction to run
     * with the stored result; a null activity only shows the network toast.
     */
    class IdiomRewardDialogAction(

        val activity: FragmentActivity?,

        val result: Result<SubmitAnswer>,

        val presenter: IdiomFragmentPresenter
    ) : Function0<Unit>{

        override fun invoke() {

            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")

            } else {
                (activity as BaseActivity<*, *>).playRewardVideo(
                    null,
                    IdiomSubmitAction(activity, result, presenter)
                )
            }
        }
    }

    /**
     * Shared no-op passed as the cancel action to every click handler in the dialog.
     */
    object EmptyAction : Function0<Unit> {

        override fun invoke() {
            // Nothing to do on cancel.
        }
    }

    /**
     * Forwards each loaded IdiomGuessDetail unchanged to the wrapped callback.
     */
    class IdiomDetailCallback(

        val callback: Function1<IdiomGuessDetail, Unit>
    ) : Function1<IdiomGuessDetail, Unit> {

        override fun invoke(idiomGuessDetail: IdiomGuessDetail) {

            this.callback.invoke(idiomGuessDetail)
        }
    }
}
