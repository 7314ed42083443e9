/*
 * Encrypts the step count with the cached user's step salt and sends it as the "stepData" field
 * through DailyStepRequestTask. The call runs inside execute, so the caller gets a Result of
 * GetGoldBean.
 */
package app.presenter.coroutines

import app.dialog.AesUtils
import app.session.getCacheUserBean
import com.jallenia.base.data.net.execute

class DailyStepPostTask(private val step: Int) {
    suspend operator fun invoke(): com.jallenia.base.data.net.Result<com.jallenia.base.data.bean.GetGoldBean> {
        val receiveHashMap = HashMap<String, String>()
        val encryptionStepData =
            AesUtils.encryptAes(step.toString(), getCacheUserBean().stepSalt)
        receiveHashMap["stepData"] = encryptionStepData
        return execute {
            DailyStepRequestTask(receiveHashMap)()
        }
    }
}
