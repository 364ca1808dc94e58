package app.cache.expiry

/** These density-independent pixels in pixels (DensityUtils.dpToPx). */
fun Float.dpToPx(): Float = DensityUtils.dpToPx(this)
