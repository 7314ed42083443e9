/*
 * Suspends on the earn-gold info request, sending an empty parameter map.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import java.util.HashMap

suspend fun earnGoldCoroutine() = getApi().getEarnGoldInfo(HashMap())
