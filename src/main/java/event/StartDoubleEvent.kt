package event

/** Double-gold mode has started. */
class StartDoubleEvent
