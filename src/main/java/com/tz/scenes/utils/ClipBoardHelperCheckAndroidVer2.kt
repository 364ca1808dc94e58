package com.tz.scenes.utils

object ClipBoardHelperCheckAndroidVer2 : () -> Unit {
    override fun invoke() {
    }
}
