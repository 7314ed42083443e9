/*
 * Dispatches a click to one of several targets chosen by index. The actions finish screens,
 * forward to static click handlers, add shake times on MainActivity, restart load more on a
 * PreloadHelper or dismiss a CertificationDialog. Each branch casts target to its expected type,
 * so a mismatched pairing throws ClassCastException.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.View
import app.adapter.PreloadHelper
import app.fragment.tasks.AddShakeTimesAction
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import ad.loader.TaskRunnable
import com.jallenia.teltarix.dialog.CertificationDialog
import com.jallenia.teltarix.ui.activity.DeviceDetailsActivity
import com.jallenia.teltarix.ui.activity.IdiomActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

class ViewClickDispatcher(val index: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> (target as DeviceDetailsActivity).finish()
            1 -> (target as IdiomActivity).finish()
            2 -> FestivalAndSolarTermActivity.onFestivalClick(target as FestivalAndSolarTermActivity, v)
            3 -> LoanLibActivity.onCalculateClick(target as LoanLibActivity, v)
            4 -> RewardDialogUtils.onCloseClick(target as Dialog, v)
            5 -> PasswordGenerationActivity.onGenerateClick(target as View, v)
            6 -> {
                val activity = target as MainActivity
                // AddShakeTimesAction is passed to runBlock to run, not invoked directly here.
                activity.runBlock(block = AddShakeTimesAction(activity))
            }
            7 -> (target as PreloadHelper).let { helper ->
                val adapter = helper.adapter
                // Load more restarts only from Fail or Complete; any other state, such as Loading,
                // makes the click do nothing. Both restart paths set the state to Loading before
                // notifying the adapter.
                if (helper.loadMoreState == LoadMoreStatus.Fail) {
                    if (helper.loadMoreState == LoadMoreStatus.Loading) return
                    helper.loadMoreState = LoadMoreStatus.Loading
                    if (adapter.hasEmptyView().not()) {
                        // Without an empty view, the notified position is headerLayoutCount +
                        // data.size + footerLayoutCount. For example, 1 header, 10 items and 0
                        // footers give position 11.
                        adapter.notifyItemChanged(
                            adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                        )
                        helper.loadMoreState = LoadMoreStatus.Loading
                        // TaskRunnable(1, helper) is posted to run later on the RecyclerView's
                        // message queue. If the adapter has no RecyclerView, nothing is posted and
                        // the state stays Loading.
                        adapter.recyclerViewOrNull?.post(TaskRunnable(1, helper))
                    } else {
                        adapter.notifyItemChanged(-1)
                        helper.loadMoreState = LoadMoreStatus.Loading
                        adapter.recyclerViewOrNull?.post(TaskRunnable(1, helper))
                    }
                } else {
                    if (helper.loadMoreState == LoadMoreStatus.Complete) {
                        if (helper.loadMoreState == LoadMoreStatus.Loading) return
                        helper.loadMoreState = LoadMoreStatus.Loading
                        if (adapter.hasEmptyView().not()) {
                            adapter.notifyItemChanged(
                                adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                            )
                            helper.loadMoreState = LoadMoreStatus.Loading
                            adapter.recyclerViewOrNull?.post(TaskRunnable(1, helper))
                        } else {
                            adapter.notifyItemChanged(-1)
                            helper.loadMoreState = LoadMoreStatus.Loading
                            adapter.recyclerViewOrNull?.post(TaskRunnable(1, helper))
                        }
                    }
                }
                Unit
            }
            else -> (target as CertificationDialog).dismiss()

        }
    }
}
