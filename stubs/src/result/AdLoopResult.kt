// Stand-in for the maker's ad SDK ad-loop config result (SDK internal result.AdLoopResult).
package result

sealed class AdLoopResult {
    class Success : AdLoopResult()

    class Error(val error: AdLoopError) : AdLoopResult()

    class AdLoopError(val code: Int, val message: String?)
}
