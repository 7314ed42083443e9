// Stand-in for the maker's ad SDK ad-loop config repository (SDK internal repository.adLoopRepository): no ad server here.
package repository

import result.AdLoopResult

class AdLoopRepository {
    /** There is no ad server to ask. */
    suspend fun loadAdLoopConfig(): AdLoopResult =
        AdLoopResult.Error(AdLoopResult.AdLoopError(-1, "no ad config server"))
}

val adLoopRepository = AdLoopRepository()
