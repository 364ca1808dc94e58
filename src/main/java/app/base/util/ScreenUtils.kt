package app.base.util

/** The screen sizes, under the name the chat dialogs import. */
typealias ScreenUtils = app.base.common.util.ScreenUtils
