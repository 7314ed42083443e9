package app.teltarix.handlers

import app.channel.ChannelInfo

/**
 * The certification dialog's channel: kind 2 (the withdraw screen) gives the app's
 * distribution channel.
 */
class ChannelAction(private val kind: Int, private val target: Any) : () -> String? {
    override fun invoke(): String? = ChannelInfo.channel
}
