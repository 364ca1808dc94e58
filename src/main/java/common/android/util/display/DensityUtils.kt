package common.android.util.display

/** dp to px (dp2px) under the name AdLayoutTask imports: the same as ResourceDecoder's. */
typealias DensityUtils = app.resource.ResourceDecoder
