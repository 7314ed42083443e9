/*
 * load suspends and may return a null bitmap, which display accepts as given.
 */
package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 本地广告图片加载器：下载图片为 Bitmap，并显示到 ImageView。
 */
interface ImageLoader {
    suspend fun load(context: Context, url: String?): Bitmap?

    fun display(img: Bitmap?, imageView: ImageView, needGif: Boolean)
}
