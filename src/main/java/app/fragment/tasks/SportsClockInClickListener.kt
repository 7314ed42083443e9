/*
 * Click handler for one sports clock-in task, which does nothing once completeNumber equals total.
 * Status 0 starts the task through presenter.launch, and on success sets status 1 with timeSlot
 * taken from intervalSeconds. Status 2 claims the point reward, resets status to 0 and counts one
 * more completion. Any other status is ignored.
 */
package app.fragment.tasks

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment
import app.presenter.coroutines.SportTaskErrorHandler
import app.presenter.coroutines.startSportTaskContinuation
import app.presenter.coroutines.startSportTaskResultContinuation

internal class SportsClockInClickListener(
    private val list: EarnGoldBean.SportsClockInList,
    private val fragment: EarnFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The check is != rather than <, so only an exact match with total blocks the click.
        if (list.completeNumber != list.total) {
            when (list.status) {
                0 -> {
                    val map = HashMap<String, String>()
                    map["type"] = list.type.toString()
                    val presenter = fragment.presenter
                    val activity = fragment.activity
                    // The loading dialog is shown only when the fragment has an activity, and the
                    // cast requires that activity to be a BaseActivity.
                    if (activity != null) {
                        (activity as BaseActivity<*, *>).showLoadingDialog(false)
                    }
                    // The three lambdas are the request, the success continuation and the error
                    // handler. Both requests send only the task type.
                    presenter.launch(
                        { startSportTaskContinuation(map) },
                        { startSportTaskResultContinuation(it) {
                            list.status = 1
                            list.timeSlot = list.intervalSeconds
                            fragment.updateTaskList()
                        } },
                        { SportTaskErrorHandler(it) }

                    )
                }

                2 -> {
                    val map = HashMap<String, String>()
                    map["type"] = list.type.toString()
                    fragment.presenter.completeTask(
                        fragment.activity,
                        "/point/receiveSportPoint",
                        map,
                        true
                    ) {
                        list.status = 0
                        // For example, completeNumber 2 of total 3 becomes 3, and the next click
                        // is then ignored by the check above.
                        list.completeNumber = list.completeNumber + 1
                        fragment.updateTaskList()
                    }
                }

                else -> {}
            }
        }
    }
}
