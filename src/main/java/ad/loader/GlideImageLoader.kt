package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 默认 Glide 图片加载器实现
 */
class GlideImageLoader : ImageLoader {

    override suspend fun load(context: Context, url: String?): Bitmap? {
        // A null or empty url returns null without starting a Glide request.
        if (url.isNullOrEmpty()) return null
        // Suspends until GlideTargetCallback resumes it, with the bitmap or with null when the
        // load is cleared.
        return suspendCoroutine { cont ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(GlideTargetCallback(cont))
        }
    }

    override fun display(img: Bitmap?, imageView: ImageView, needGif: Boolean) {
        // A null bitmap leaves the ImageView untouched.
        if (img == null) return
        val rqMgr = Glide.with(imageView)
        // Both branches share these options; needGif only changes the decode type.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
        if (needGif) {
            rqMgr.asGif()
                .load(img)
                .apply(requestOptions)
                .fitCenter()
                .into(imageView)
        } else {
            rqMgr.asDrawable()
                .load(img)
                .apply(requestOptions)
                .fitCenter()
                .into(imageView)
        }
    }

    /**
     * Glide CustomTarget 回调，将加载结果交给协程
     */
    private class GlideTargetCallback(
        private val continuation: Continuation<Bitmap?>,
    ) : CustomTarget<Bitmap>() {
        private var resumed = false

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            // Hands the decoded bitmap straight back to the suspended load call.
            resumed = true
            continuation.resume(bitmap)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed download resumes with null too, so the local feed does not wait forever.
            resumed = true
            continuation.resume(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // A load cleared before it ended resumes with null, so load returns no bitmap. Glide
            // also clears a finished load (when its host ends), and that one has resumed already.
            if (!resumed) continuation.resume(null)
        }
    }
}
