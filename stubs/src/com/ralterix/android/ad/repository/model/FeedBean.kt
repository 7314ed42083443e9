// Stand-in for the maker's ad SDK local feed ad data (com.ralterix.android.ad.repository.model.FeedBean).
package com.ralterix.android.ad.repository.model

data class FeedBean(
    var title: String? = null,
    var intro: String? = null,
    var buttonText: String? = null,
    var buttonTextColor: String? = null,
    var buttonColor: String? = null,
    var buttonBorderColor: String? = null,
    var adPlatform: String? = null,
    var topUrl: String? = null,
    var url: String? = null,
    var layoutRes: Int = 0,
)
