package core.media.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** The app's image loader (Glide): requests bound to a view, loaded into an ImageView. */
object ImageLoader {
    fun with(view: View): Requests = Requests(Glide.with(view))

    class Requests(private val manager: RequestManager) {
        fun asDrawable(): Request = Request(manager.asDrawable())
    }

    class Request(private var builder: RequestBuilder<Drawable>) {
        fun load(url: String?): Request = apply { builder = builder.load(url) }

        /** Downsamples with [strategy], then applies [transformation]. */
        fun transform(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>): Request =
            apply { builder = builder.downsample(strategy).transform(transformation) }

        /** Keeps Glide's own transformation of the view's scale type. */
        fun defaultTransform(): Request = this

        fun into(view: ImageView) {
            builder.into(view)
        }
    }
}
