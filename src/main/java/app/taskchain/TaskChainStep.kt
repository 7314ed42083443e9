package app.taskchain

/**
 * The handle a step of the start-up dialog chain gets: next() ends the step and starts the
 * chain's following one. Each task's Callback is one.
 */
interface TaskChainStep {
    fun next()
}
