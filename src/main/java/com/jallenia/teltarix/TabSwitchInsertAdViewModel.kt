package com.jallenia.teltarix

import android.util.SparseBooleanArray
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.currentStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Keeps per-position flags in shownPositions; ResetAdOnResumeCollector rewrites them each time the
 * whole process comes back to RESUMED.
 */
class TabSwitchInsertAdViewModel : ViewModel() {
    @JvmField
    val shownPositions = SparseBooleanArray(5)
    @JvmField
    var currentPosition: Int = 0
    /**
     * Started in viewModelScope, so the collection is cancelled when this ViewModel is cleared.
     */
    init {
        // 监听App的可见性变化
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle
                .currentStateFlow.collect(ResetAdOnResumeCollector(this@TabSwitchInsertAdViewModel))
        }
    }

}
