// Stand-in for the journal-error flag of OkHttp's disk cache (okhttp3.internal.cache.DiskLruCache.hasJournalErrors): OkHttp's
// journal writer sets it when a write to the cache journal fails. The served okhttp keeps the flag private, so nothing
// outside OkHttp can set it on a real DiskLruCache; the last branch of ViewClickHandler2 sets it here.
package okhttpcache

class DiskLruCacheState {
    @JvmField
    var hasJournalErrors: Boolean = false
}
