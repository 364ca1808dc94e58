package lib.base.app.page.core.activity.navi

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens pages from an activity: its [router] and the context it navigates from. */
class PageNavigator(activity: Activity) {

    val router: ARouter = ARouter.getInstance()

    val baseContext: Context = activity
}
