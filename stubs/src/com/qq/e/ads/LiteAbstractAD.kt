// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the base of GDT's full-screen ads. No ad is ever loaded here.
package com.qq.e.ads

import android.app.Activity

open class LiteAbstractAD {
    open fun isValid(): Boolean = false

    open fun show(activity: Activity) {}

    open fun destroy() {}
}
