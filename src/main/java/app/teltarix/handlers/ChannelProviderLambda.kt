package app.teltarix.handlers

import app.channel.ChannelInfo
import com.jallenia.base.data.bean.WithdrawLogBean

/**
 * The channel for a certification retried from a withdraw record (kind 1): the app's
 * distribution channel.
 */
class ChannelProviderLambda(private val kind: Int, private val data: WithdrawLogBean) : () -> String? {
    override fun invoke(): String? = ChannelInfo.channel
}
