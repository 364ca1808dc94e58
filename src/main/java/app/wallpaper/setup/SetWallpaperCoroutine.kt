/*
 * Checks LauncherProxy readiness on Dispatchers.Default, then either initialises it or calls
 * applyWallpaper. A call made before it is ready applies nothing.
 */
package app.wallpaper.setup

import app.sdk.config.LauncherProxy
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun WallPaperFragment.setWallpaper() {


        //是否初始化好
        val isInit = withContext(Dispatchers.Default) {
            LauncherProxy.isReady()
        }
        if (!isInit) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the coroutine resumes.
            val application = requireContext()
            LauncherProxy.init2(application)
        } else {
            applyWallpaper()
        }

    }
