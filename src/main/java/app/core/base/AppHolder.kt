package app.core.base

import app.ui.base.AppComponentHolder
import app.ui.base.BaseAppComponent

/** The application's component, under the name WebChromeHandler imports. */
object AppHolder {
    val baseAppComponent: BaseAppComponent
        get() = AppComponentHolder.baseAppComponent
}
