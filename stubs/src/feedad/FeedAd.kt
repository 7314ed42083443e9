// Stand-in for the maker's ad SDK feed ad (SDK internal feedad.FeedAd, not in the tree).
package feedad

import ad.loader.Ad
import com.ralterix.android.ad.repository.model.FeedBean

open class FeedAd(val adData: FeedBean) : Ad
