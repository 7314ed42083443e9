// Stand-in for the maker's ad SDK work-flow node (SDK internal workflow.WorkNode, not in the tree).
package workflow

import app.ads.WorkFlowRunner

interface WorkNode {
    fun canEnter(): Boolean

    fun enter(runner: WorkFlowRunner)
}
