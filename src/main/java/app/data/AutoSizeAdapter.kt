/*
 * Before AutoSize adapts an activity, refreshes the screen width and height it uses and picks a
 * design size that matches the current orientation.
 */
package app.data

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 适配屏幕横竖屏切换适配方案
 */
class AutoSizeAdapter : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        //使用以下代码, 可以解决横竖屏切换时的屏幕适配问题
        AutoSizeConfig.getInstance().screenWidth =
                ScreenUtils.getScreenSize(activity)[0]
        AutoSizeConfig.getInstance().screenHeight =
                ScreenUtils.getScreenSize(activity)[1]
        // Landscape uses a 640×360 dp design so the design width follows the wider rotated screen;
        // portrait and any other orientation value fall through to 360×640.
        val orientation = activity.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity) {

    }
}
