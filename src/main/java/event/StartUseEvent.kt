package event

/** The new user's use-time count has started. */
class StartUseEvent
