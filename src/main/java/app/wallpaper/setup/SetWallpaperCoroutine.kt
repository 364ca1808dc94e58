package app.wallpaper.setup

import app.sdk.config.LauncherProxy
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext
import o0o000o0.o0oo0000.oO0OO0oo

suspend fun WallPaperFragment.setWallpaper() {


        //是否初始化好
        val isInit = withContext(oO0OO0oo.o0oo0000_4) {
            LauncherProxy.isReady()
        }
        if (!isInit) {
            val application = requireContext()
            LauncherProxy.init2(application)
        } else {
            applyWallpaper()
        }

    }
