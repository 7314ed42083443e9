package com.jallenia.base.data.bean

/**
 * Result of an idiom answer: success 1 means right, pointInfo holds the reward.
 */
class SubmitAnswer {
    var success: Int = 0
    var pointInfo: GetGoldBean = GetGoldBean()
    var idiomOneDesc: String = ""
    var idiomOneSource: String = ""
    var idiomTwoDesc: String = ""
    var idiomTwoSource: String = ""
}
