package com.base.util.ext

import android.util.Log
import android.widget.ImageView
import app.image.loadImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Shows the image at [url] (round when [circle]), the [placeholder] while it loads or when there is none. */
fun ImageView.Pglide(url: String?, circle: Boolean = false, placeholder: Int = 0) {
    if (!circle || url.isNullOrEmpty()) {
        loadImage(url, placeholder = placeholder)
        return
    }
    var request = Glide.with(this).load(url).transform(CircleCrop())
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(this)
}

/** Writes a debug line of the page. */
fun Any.log(message: String) {
    Log.d(javaClass.simpleName, message)
}
