package app.presenter.coroutines

import com.jallenia.base.data.net.execute

/**
 * 带上双倍积分密钥，通过 execute 发起领取请求。
 */
class SubmitIdiomDetailCoroutine(
    val doubleSecret: String,
) {
    /**
     * Builds a one-entry map keyed doublePointSecret, then runs ReceiveDoublePointCoroutine inside
     * execute, which yields a Result of GetGoldBean.
     */
    suspend fun run(): com.jallenia.base.data.net.Result<com.jallenia.base.data.bean.GetGoldBean> {

        val params = HashMap<String, String>()
        params["doublePointSecret"] = doubleSecret
        return execute {
            ReceiveDoublePointCoroutine(params).run()
        }
    }
}
