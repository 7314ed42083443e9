/*
 * Reacts to a race sign-up result. A Success with data builds and shows a race dialog that outside
 * touches don't close. Its texts come from today's date and the next two days, and its button
 * passes the reward fields to showRewardDialog. After the dialog step, onDone runs. A Failure
 * shows its errorMsg as a toast. A Success with null data, or a result that is neither, does
 * nothing.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import app.config.DialogLayoutId
import app.dialog.DialogShowListener
import app.util.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.RaceActivityPresenter
import com.csch.moneywalk.R
import com.ralterix.android.tools.conversion.DialogClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RaceJoinSuccessHandler(
    private val activity: Activity?,
    private val presenter: RaceActivityPresenter,
    private val onDone: () -> Unit
) {

    suspend fun handle(result: Result<GetGoldBean>) {
        (result as? Result.Success)?.data?.let { raceData ->
            val doubleSecret = raceData.doublePointSecret
            // Only a value of exactly 1 enables doubling. 0 or any other number gives false.
            val accessDoublePoint = raceData.accessDoublePoint == 1
            val receivePoint = raceData.receivePoint
            val point = raceData.point
            val money = raceData.money

            // return@let leaves only this block, so with no activity neither the dialog nor onDone
            // runs.
            if (activity == null) {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                return@let
            }

            val receivePoint1 = raceData.receivePoint
            val dialog = Dialog(activity, R.style.ADDialogStyle)
            val inflater = LayoutInflater.from(activity)
            val packageName = activity.packageName
            // Race dialog layout registered for this app's package, 0 if none matches
            val resLayout =
                DialogLayoutId.values().firstOrNull { it.packageName == packageName }?.raceDialog ?: 0
            val view = inflater.inflate(resLayout, null)

            val issueTv: TextView = view.findViewById(R.id.tv_race_issue)
            val tvStep1Date: TextView = view.findViewById(R.id.tv_step1_date)
            val tvStep2Date: TextView = view.findViewById(R.id.tv_step2_date)
            val tvStep3Date: TextView = view.findViewById(R.id.tv_step3_date)
            val tvStep4Date: TextView = view.findViewById(R.id.tv_step4_date)
            val tvButton: TextView = view.findViewById(R.id.tv_button)

            // Date texts use the device's default time zone and locale. With today as day D, step
            // 1 shows D and the issue label uses D+1 in MMdd form. Steps 2 and 3 show D+1 at 00:00
            // and 23:59, and step 4 shows D+2 at 00:00.
            val simpleDateFormat = SimpleDateFormat("MMdd")
            val calendar2 = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            val calendar3 = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
            val calendarIssue = Calendar.getInstance().apply { add(Calendar.DATE, 1) }

            issueTv.text = "成功报名${simpleDateFormat.format(calendarIssue.time)}期达标赛"
            tvStep1Date.text = SimpleDateFormat("MM月dd日").format(Date()) + "(今天)"
            tvStep2Date.text =
                SimpleDateFormat("MM月dd日").format(calendar2.time) + "(00:00)"
            tvStep3Date.text =
                SimpleDateFormat("MM月dd日").format(calendar2.time) + "(23:59)"
            tvStep4Date.text =
                SimpleDateFormat("MM月dd日").format(calendar3.time) + "(00:00)"
            // receivePoint1 and receivePoint read the same field, so the button text matches the
            // value sent on click.
            tvButton.text = "领取奖励${receivePoint1}金币"

            // The click forwards the values captured above, so the reward dialog reflects this
            // result's data.
            tvButton.setOnClickListener(DialogClickListener(2, dialog, {
                if (activity == null) {
                    ToastUtil.showToast("当前网络不稳定，请重新操作")
                } else {
                    presenter.showRewardDialog(activity, doubleSecret, accessDoublePoint, receivePoint, point, money)
                }
            }))

            dialog.setContentView(view)
            dialog.setOnShowListener(DialogShowListener(dialog, 0))
            dialog.setCanceledOnTouchOutside(false)
            // A finishing activity gets no dialog, but onDone below still runs.
            if (!activity.isFinishing) {
                dialog.show()
            }

            onDone()
        }

        (result as? Result.Failure)?.let { failure ->
            ToastUtil.showToast(failure.errorMsg)
        }
    }
}
