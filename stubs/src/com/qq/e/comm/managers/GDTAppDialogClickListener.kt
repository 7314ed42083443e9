// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the listener of the open-or-install-app dialog.
package com.qq.e.comm.managers

interface GDTAppDialogClickListener {
    fun onButtonClick(which: Int)
}
