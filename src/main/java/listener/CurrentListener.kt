package listener

/** The listener ListenerRegistry holds as the current one. */
interface CurrentListener
