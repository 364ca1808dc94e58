package app.rpg.main.common.core.router

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page at route [path]. */
fun Context.navigateTo(path: String) {
    ARouter.getInstance().build(path).navigation(this)
}
