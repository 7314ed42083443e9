package com.jallenia.base.data.bean

/**
 * One idiom question: two four-character idioms, the blank positions and four options.
 */
class IdiomGuessDetail {
    var id: Long = 0
    var option: List<String> = arrayListOf()
    var idiomOne: String = ""
    var idiomTwo: String = ""
    var idiomOneAnswerPosition: Int = 0
    var idiomTwoAnswerPosition: Int = 0
}
