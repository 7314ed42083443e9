package com.jallenia.base.data.bean

/**
 * What a share sends (client side only).
 */
class ShareData {
    var img_url: String = ""
    var description: String = ""
    var title: String = ""
    var url: String = ""
}
