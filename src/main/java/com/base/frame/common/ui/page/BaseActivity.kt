package com.base.frame.common.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The pages' Activity base: [setupContentView] sets the view when the activity is created;
 * [navigateBack] leaves the page (a fragment of the back stack first, else the activity).
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
    }

    open fun setupContentView() {}

    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
