/*
 * Puts the hosted container into immersive full-screen mode by overriding the base class's window
 * setup hook. The layout extends under the status and navigation bars, both bars are hidden, and a
 * swipe shows them only for a moment.
 */
package app.container

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.container2.BaseContainerActivity as ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 全屏 Fragment Container.
 */
@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {
    override fun setupWindow(savedState: Bundle?) {
        window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // The cutout-mode field exists only from API 28; assigning attributes back makes the
            // window apply the short-edges setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.also {
                    it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }
}
