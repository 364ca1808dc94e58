package core.imaging.engine.load.resource.bitmap

/** The downsample strategies of the app's image engine, under their packed names (Glide's DownsampleStrategy). */
object DownsampleStrategy {
    /** The strategy the round head image is loaded with: Glide's CENTER_OUTSIDE (the packed name does not say which). */
    @JvmField
    val Ooooo00: com.bumptech.glide.load.resource.bitmap.DownsampleStrategy =
        com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE
}
