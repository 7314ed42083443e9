// Stand-in for the maker's tools library (com.ralterix.android.tools.base.BaseViewModel): the view model its screens are typed with.
package com.ralterix.android.tools.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel<T> : ViewModel() {
    /** The screen's data, for the observers a screen sets up in initDataObserver. */
    val data = MutableLiveData<T>()
}
