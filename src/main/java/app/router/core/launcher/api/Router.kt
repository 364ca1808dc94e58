package app.router.core.launcher.api

/** The app's router: ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
