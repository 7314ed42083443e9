package privacy

import app.taskchain.TaskChainStep

/** The privacy step's handle in the start-up chain; next() once the user has answered. */
interface PrivacyListener : TaskChainStep
