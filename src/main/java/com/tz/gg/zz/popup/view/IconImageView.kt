/*
 * Shows the app's own icon in a shaped image view, or hides the view, depending on a string read
 * from ConfigStore when the view is constructed.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import app.core.base.common.util.ConfigStore
import com.common.text.codec.bytes.ByteDecoder
import oOOo0O0.ooOoO0OO.oo00OOO_2

class IconImageView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    ShapeableImageView(context, set, 0) {

    /**
     * The check runs once, so changing the stored value later does not affect an existing view; an
     * empty value or one equal to the decoded constant shows the icon.
     */
    init {
        val icon = ConfigStore.getString(ByteDecoder.decode(byteArrayOf(), 75))
        if (icon.isEmpty() || icon == oo00OOO_2.o00oOo(byteArrayOf(), 253)) {
            visibility = VISIBLE
            // If the icon lookup fails, the view stays visible with no drawable set.
            getAppIcon()?.let { setImageDrawable(it) }
        } else {
            visibility = GONE
        }
    }


    // 获取应用图标
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any exception from the lookup, such as a missing package, is printed and the method
        // returns null.
        try {
            val packageManager = context.packageManager
            val appInfo: ApplicationInfo =
                packageManager.getApplicationInfo(context.packageName, 0)
            return appInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
