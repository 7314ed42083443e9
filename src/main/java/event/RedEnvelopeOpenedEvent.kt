package event

/** A red envelope has been opened. */
class RedEnvelopeOpenedEvent
