// Stand-in for the maker's tools library (com.ralterix.android.tools.widget.wallpaper.WallpaperFragment): the wallpaper page the wallpaper tab hosts, made for one category.
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class WallpaperFragment : Fragment() {
    val category: Int
        get() = arguments?.getInt(KEY_CATEGORY) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        text.text = "壁纸"
        return text
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        @JvmStatic
        fun newInstance(category: Int): WallpaperFragment = WallpaperFragment().apply {
            arguments = Bundle().apply { putInt(KEY_CATEGORY, category) }
        }
    }
}
