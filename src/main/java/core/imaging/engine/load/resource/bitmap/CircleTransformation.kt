package core.imaging.engine.load.resource.bitmap

/** Crops an image to a circle (Glide's CircleCrop). */
typealias CircleTransformation = com.bumptech.glide.load.resource.bitmap.CircleCrop
