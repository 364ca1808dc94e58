package app.util

/** The app's toasts under the name some pages import them by. */
typealias ToastHelper = ToastUtil
