package event

import com.jallenia.base.data.bean.EarnGoldBean

/** Posted when new earn-gold data (sign-in state, tasks) has arrived; data and bean are the same. */
class EarnGoldEvent {
    var bean: EarnGoldBean? = null

    var data: EarnGoldBean?
        get() = bean
        set(value) {
            bean = value
        }
}
