package app.teltarix.handlers

import app.channel.ChannelInfo

/**
 * The channel for a certification retried from a withdraw record: the app's distribution
 * channel.
 */
class ChannelProviderLambda : () -> String? {
    override fun invoke(): String? = ChannelInfo.channel
}
