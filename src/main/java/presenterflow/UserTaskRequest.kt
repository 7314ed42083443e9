package presenterflow

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Opens the user's double-gold mode on the server. */
class UserTaskRequest {
    suspend operator fun invoke() = execute { getApi().openDoublePoint(hashMapOf()) }
}
