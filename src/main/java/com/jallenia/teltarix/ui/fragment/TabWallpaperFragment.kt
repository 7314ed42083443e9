/*
 * Tab that hosts a WallpaperFragment, created with argument 1, in the fl_a container when
 * lazyLoadData runs; initView and initDataObserver are empty.
 */
package com.jallenia.teltarix.ui.fragment

import com.csch.moneywalk.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.teltarix.databinding.FragmentTabWallpaperBinding
import com.ralterix.android.tools.widget.wallpaper.WallpaperFragment

class TabWallpaperFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentTabWallpaperBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_wallpaper
    }

    override fun initView() {
    }

    override fun lazyLoadData() {
        // replace swaps out whatever fragment fl_a holds, so a repeat call still leaves a single
        // child there.
        childFragmentManager.beginTransaction().replace(R.id.fl_a, WallpaperFragment.newInstance(1))
            .commit()
    }


    override fun initDataObserver() {
    }
}
