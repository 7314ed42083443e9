// Stand-in for the maker's ad SDK local interstitial ad data (com.ralterix.android.ad.repository.model.InsertBean).
package com.ralterix.android.ad.repository.model

data class InsertBean(
    var buttonColor: String? = null,
    var buttonBorderColor: String? = null,
)
