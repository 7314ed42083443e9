// Stand-in for the maker's ad SDK house feed ad (SDK internal feedad.LocalFeedAd, not in the tree).
package feedad

import com.ralterix.android.ad.repository.model.FeedBean

class LocalFeedAd(adData: FeedBean) : FeedAd(adData)
