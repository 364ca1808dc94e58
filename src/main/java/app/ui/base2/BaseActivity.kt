/*
 * Base activity that sets the layout from getLayoutId and then runs initData in initContent. It
 * also creates initView in onCreateContent and keeps a lazily made TipDialog.
 */
package app.ui.base2

import android.os.Bundle
import app.ui.dialog2.TipDialog
import framework.core.base.mvvm.ui.PageActivity

abstract class BaseActivity : PageActivity() {

    protected val viewModelSafe by lazy {
        // Despite the field name, this is a TipDialog bound to this activity, made on first
        // access.
        TipDialog(this)
    }

    override fun initContent() {
        setContentView(getLayoutId())
        initData()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(savedInstanceState:Bundle?)

    protected abstract fun initData()
}
