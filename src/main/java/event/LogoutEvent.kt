package event

/** The user has logged out. */
class LogoutEvent
