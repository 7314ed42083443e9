package app.channel

/**
 * The build's distribution channel and version name, registered in Koin by App.
 */
class ChannelInfo(val channel: String, val version: String)
