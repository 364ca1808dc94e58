package core.module.common.ui

import com.xandroidmw.zxctsoptic.R

/** The attribute sets of the common widgets, as they read them with obtainStyledAttributes. */
object StyleableAttrs {
    @JvmField
    val MySelfGoldView: IntArray = R.styleable.MySelfGoldView
}
