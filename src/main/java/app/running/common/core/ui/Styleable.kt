package app.running.common.core.ui

import com.xandroidmw.zxctsoptic.R

/** The attribute sets of the common widgets (R.styleable), read by index as the widgets do. */
object Styleable {
    val TextToolbar: IntArray = R.styleable.TextToolbar

    val UserWalletView: IntArray = R.styleable.UserWalletView

    val WalkArcProgressView: IntArray = R.styleable.WalkArcProgressView
}
