package com.dn.vi.app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A screen that shows itself in [initView], called once when it is created. */
abstract class BaseLoadingActivity : AppCompatActivity() {

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
