package core.base.common.lib.app.holder

/** The application's component holder, under the name the chat dialogs import. */
typealias BaseAppHolder = app.ui.base.AppComponentHolder
