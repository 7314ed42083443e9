package tasks

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** The withdraw screen's request for the amounts a user can withdraw. */
class WithdrawPreTask {
    suspend operator fun invoke() = execute { getApi().getWithdrawMoneyList(hashMapOf()) }
}
