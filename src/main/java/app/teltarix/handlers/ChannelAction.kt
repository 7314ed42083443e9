package app.teltarix.handlers

import app.channel.ChannelInfo

/**
 * The certification dialog's channel on the withdraw screen: the app's distribution channel.
 */
class ChannelAction : () -> String? {
    override fun invoke(): String? = ChannelInfo.channel
}
