package com.tz.scenes.utils

object ClipBoardHelperCheckAndroidVer1 : () -> Unit {
    override fun invoke() {
    }
}
