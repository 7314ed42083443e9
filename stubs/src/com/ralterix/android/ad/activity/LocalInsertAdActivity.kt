// Stand-in for the maker's ad SDK local interstitial screen (com.ralterix.android.ad.activity.LocalInsertAdActivity).
package com.ralterix.android.ad.activity

import androidx.fragment.app.FragmentActivity

/** Shows a house interstitial (reached only in black mode); the app's handlers close it with finish(). */
open class LocalInsertAdActivity : FragmentActivity()
