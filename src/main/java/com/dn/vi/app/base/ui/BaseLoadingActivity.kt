package com.dn.vi.app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A loading screen: it sets up its views ([initView]) when it is created. */
abstract class BaseLoadingActivity : AppCompatActivity() {

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
