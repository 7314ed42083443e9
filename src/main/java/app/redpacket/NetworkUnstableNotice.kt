/*
 * Shows one fixed network-unstable toast, whatever error it receives.
 */
package app.redpacket

import app.util.ToastUtil

/**
 * 网络不稳定通知
 * 网络异常时弹出提示
 */
class NetworkUnstableNotice {
    suspend operator fun invoke(error: Throwable) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
    }
}
