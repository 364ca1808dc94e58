package com.tz.scenes.impl.ui.popup.view

import app.config.ConfigStore
import app.crypto.base64.Base64Decryptor
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView

class IconImageView : ShapeableImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val pkgName = ConfigStore.getParam(Base64Decryptor.decodeBase64(byteArrayOf(), 14))
        if (pkgName.isNotEmpty() && pkgName != Base64Decryptor.decodeBase64(byteArrayOf(), 184)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val icon = getAppIcon()
            if (icon != null) {
                setImageDrawable(icon)
            }
        }
    }

    /**
     * 获取当前应用的图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        try {
            // 获取PackageManager
            val pm = context.packageManager
            // 获取当前应用的ApplicationInfo
            val applicationInfo = pm.getApplicationInfo(context.packageName, 0)
            // 加载并返回应用图标
            return applicationInfo.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果出现异常，返回null
            return null
        }
    }
}
