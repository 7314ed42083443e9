package event

/** The step clock-in state has changed. */
class StepClockinUpdateEvent
