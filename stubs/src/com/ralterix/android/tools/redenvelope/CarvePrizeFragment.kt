// Stand-in for the maker's tools library (com.ralterix.android.tools.redenvelope.CarvePrizeFragment): the carve-up-the-prize page CarvePrizeActivity hosts; it loads the pool's state from the backend.
package com.ralterix.android.tools.redenvelope

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.launch

class CarvePrizeFragment : Fragment() {
    private var statusView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        text.text = "加载中…"
        statusView = text
        return text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = runCatching { getApiLib().getCarveUpPointInfo(HashMap()) }
            val response = result.getOrNull()
            statusView?.text = when {
                response == null -> "网络请求失败，请重试"
                response.code == 200 -> "瓜分金币活动进行中"
                else -> response.msg
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statusView = null
    }

    companion object {
        @JvmStatic
        fun getInstance(): CarvePrizeFragment = CarvePrizeFragment()
    }
}
