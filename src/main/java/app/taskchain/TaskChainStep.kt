package app.taskchain

/**
 * The handle a step of the start-up dialog chain gets: next() ends the step and starts the
 * chain's following one. Each task's Callback is one (also imported as app.chain.TaskChainStep,
 * app.task.TaskChainStep, app.chain.SignInListener and app.chain.PermissionListener).
 */
interface TaskChainStep {
    fun next()
}
