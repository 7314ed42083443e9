package event

/** Today's step count has changed. */
class StepsEvent
