package com.jallenia.base.data.bean

/**
 * Per-tier state of the idiom extra rewards; an entry "1" means the tier was claimed.
 */
class IdiomExtraRewardBean {
    var idiomExtraRewardStatus: List<Any> = arrayListOf()
}
