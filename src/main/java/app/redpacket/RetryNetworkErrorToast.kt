/*
 * Reports any failure with a fixed network-instability toast, ignoring the throwable's details.
 */
package app.redpacket

import app.util.ToastUtil

class RetryNetworkErrorToast {
    suspend operator fun invoke(throwable: Throwable) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
    }
}
