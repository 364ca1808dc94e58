package app.walk.core.base.util

/** The number with [digits] decimals, as the pages show distances. */
fun Float.format(digits: Int): String = "%.${digits}f".format(this)
