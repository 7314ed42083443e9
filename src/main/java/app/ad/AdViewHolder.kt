/*
 * Keeps references to the child views of an inflated ad layout and fills them from a FeedBean.
 * inflate must run before bindData: it creates the view and caches the button and three text
 * views, and bindData then writes text, button colors, a click handler and a platform logo into
 * them. A view id missing from the layout leaves its field null, and bindData then skips that
 * view.
 */
package app.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeButton
import com.csch.moneywalk.R
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.tools.base.IndexedClickListener
import util.kText
import util.parseColorOrNull

/**
 * 该实现使用 viewHolder 的方式级联渲染子组件逻辑
 */
class AdViewHolder {
    var buttonLink: ShapeButton? = null
    var logoView: TextView? = null
    var contentView: TextView? = null
    var ownerView: TextView? = null

    fun inflate(inflater: LayoutInflater, @LayoutRes layoutRes: Int): View {
        // No parent is passed, so the root's layout attributes are not applied here and the
        // returned view is attached nowhere.
        val view = inflater.inflate(layoutRes, null)
        buttonLink = view.findViewById(R.id.button_link)
        logoView = view.findViewById(R.id.adn_logo)
        contentView = view.findViewById(R.id.text_ad_content)
        ownerView = view.findViewById(R.id.text_ad_owner)
        return view
    }

    fun bindData(context: Context, data: FeedBean) {
        ownerView?.kText(data.title)
        contentView?.kText(data.intro)

        buttonLink?.let {
            it.kText(data.buttonText)
            // A text color that does not parse leaves the button's current text color in place.
            data.buttonTextColor.parseColorOrNull()?.run { it.setTextColor(this) }
            // 写入按钮颜色后重新应用形状样式
            it.attributeSetData.apply {
                // Solid and stroke colors change only when they parse, so bad values keep the
                // layout's shape colors.
                data.buttonColor.parseColorOrNull()?.let { color -> solidColor = color }
                data.buttonBorderColor.parseColorOrNull()?.let { color -> strokeColor = color }
            }
            it.shapeBuilder?.init(it, it.attributeSetData)
            it.setOnClickListener(IndexedClickListener(3, data, context))
        }

        // Maps the platform code to a logo drawable; any other value gives -1, e.g. "2" or null,
        // and hides the logo below.
        val adnLogo = when (data.adPlatform) {
            // 穿山甲
            "1" -> R.drawable.ic_adn_csj
            // 优量汇
            "3" -> R.drawable.ic_adn_gdt
            // 百度
            "5" -> R.drawable.ic_adn_baidu
            // 快手
            "7" -> R.drawable.ic_adn_ks
            else -> -1
        }

        logoView?.apply {
            if (adnLogo != -1) {
                visibility = View.VISIBLE
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(adnLogo, 0, 0, 0)
            } else {
                // GONE also frees the logo's space in the layout.
                visibility = View.GONE
            }
        }
    }
}
