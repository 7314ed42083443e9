/*
 * Runs the earn-gold request inside execute and returns whatever execute makes of its outcome.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.execute

suspend fun userGoldCoroutine() = execute { earnGoldCoroutine() }
