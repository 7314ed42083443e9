package tasks

import android.view.View
import app.util.ToastUtil

/** The turntable's "exchange" button: the phone is exchanged only for a full set of shards. */
class ExchangeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ToastUtil.show("手机碎片不足，集齐后即可兑换")
    }
}
