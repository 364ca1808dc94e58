package com.common.base.app.support.config

import android.view.ViewGroup

/** Settings of the dialog pages: how many rows they show at first, and their height. */
object Config {
    fun count(): Int = 0

    fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
