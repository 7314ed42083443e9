// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the SDK entry point. There are no downloaded apps to open or install here.
package com.qq.e.comm.managers

object GDTAdSdk {
    interface OnStartListener {
        fun onStartSuccess()

        fun onStartFailed(e: Exception?)
    }

    class GDTAdManager {
        /** Shows the dialog when a downloaded app waits to be opened or installed: none here, so 0. */
        fun showOpenOrInstallAppDialog(listener: GDTAppDialogClickListener?): Int = 0
    }

    private val manager = GDTAdManager()

    @JvmStatic
    fun getGDTAdManger(): GDTAdManager = manager
}
