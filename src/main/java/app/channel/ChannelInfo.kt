package app.channel

import org.koin.core.context.GlobalContext

/**
 * The build's distribution channel ("000" default, "001" OPPO, "002" VIVO, "003" MIUI, "004"
 * EMUI ...) and version name. The Application registers one instance in Koin; AppConfig reads it
 * from there, and the companion gives the same channel to code without a Koin component.
 */
class ChannelInfo(val channel: String, val version: String) {
    companion object {
        val channel: String get() = GlobalContext.get().get<ChannelInfo>().channel
    }
}
