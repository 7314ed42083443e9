/*
 * On a failed task-reward request, shows an unstable-network error toast whatever the Throwable
 * is.
 */
package app.presenter.coroutines

import app.util.ToastUtil

/**
 * 领取任务奖励的请求失败时提示网络不稳定。
 */
class ReceiveTaskFailureHandler : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(error: Throwable) {
        ToastUtil.showError("当前网络不稳定，请重新操作")
    }
}
