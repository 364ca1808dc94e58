/*
 * An ImageView that starts loading its image only after it has been laid out, so the load can be
 * sized to the view. setImageUrl stores a new URL, resets the one-shot flag and requests layout,
 * and the next onLayout then starts exactly one ImageLoader preload for that URL.
 */
package app.ad.view

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean

class AdImageView(context: Context) : AppCompatImageView(context, null, 0) {

    private var mUrl: String = ""
    private var mPreloaded = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        // 已设置图片 Url 且未曾加载图片
        if (mUrl.isNotEmpty() && mPreloaded.compareAndSet(false, true)) {
            if (width > 0 || height > 0) {
                // Square target from the larger side; for example, 300x200 gives 300x300.
                val size = width.coerceAtLeast(height)
                ImageLoader.instance.preloadDefault(this, mUrl, 0, size, size)
            } else {
                // 尺寸未知时赋予默认尺寸并予以加载
                val maxWidth = (360f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val maxHeight = (640f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageLoader.instance.preloadDefault(this, mUrl, 0, maxWidth, maxHeight)
            }
        }
    }

    fun setImageUrl(url: String) {
        if (url != mUrl) {
            // 变更图片 Url 时刷新图片加载状态以允许加载新图片
            mUrl = url
            mPreloaded.set(false)
            requestLayout()
        }
    }
}
