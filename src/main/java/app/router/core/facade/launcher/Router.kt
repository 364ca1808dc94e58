package app.router.core.facade.launcher

/** The page router (ARouter), under the name the route helpers import. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
