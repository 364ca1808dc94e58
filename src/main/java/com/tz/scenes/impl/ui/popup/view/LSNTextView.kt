package com.tz.scenes.impl.ui.popup.view

import app.debug.AppInitializer
import app.crypto.base64.Base64Decryptor
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LSNTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        text = ("" + AppInitializer.getLsn()) + "-" + (if (AppInitializer.isTrackingEnabled) 1 else 0)
        val color = Color.parseColor(Base64Decryptor.decodeBase64(byteArrayOf(), 223))
        setTextColor(color)
    }
}
