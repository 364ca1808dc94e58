/*
 * Fixes the setup order for subclass activities: after super.onCreate, it calls bindViews, then
 * initData with the saved state, then setupListeners, then onPostInit.
 */
package ui.base

import android.os.Bundle
import com.qq.e.base.IBase
import common.ui.activity.AppActivity

abstract class BaseActivity : AppActivity() , IBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        initData(savedInstanceState)
        setupListeners()
        onPostInit()
    }

    abstract fun onPostInit()
    abstract fun bindViews()
    abstract fun setupListeners()
    abstract fun initData(savedInstanceState: Bundle?)
}
