package lib.base.app.page.core.activity.navi

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens pages from a context (an activity): its [router] and the context it navigates from. */
class PageNavigator(context: Context) {

    val router: ARouter = ARouter.getInstance()

    val baseContext: Context = context
}
