package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Shows the image at [url] with corners of [radius] px; the [placeholder] drawable while it loads,
 * and instead of it when there is no address.
 */
fun ImageView.loadImage(url: String?, radius: Int = 0, placeholder: Int = 0) {
    if (url.isNullOrEmpty()) {
        if (placeholder != 0) setImageResource(placeholder) else setImageDrawable(null)
        return
    }
    var request = Glide.with(this).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    if (radius > 0) request = request.transform(RoundedCorners(radius))
    request.into(this)
}
