package app.framework.lib.base.app.holder

import app.ui.base.AppComponentHolder
import app.ui.base.BaseAppComponent

/** The application's component, which the application sets at start (AppComponentHolder). */
val baseAppComponent: BaseAppComponent get() = AppComponentHolder.baseAppComponent
