/*
 * Binds a RemoteViews to R.layout.qjo in this app's package and adds nothing to the base class.
 */
package app.widget.hot.views

import android.widget.RemoteViews
import app.storage2.AppHolder
import com.xandroidmw.zxctsoptic.R

class HotWidgetLayoutViews : RemoteViews(
    AppHolder.context.packageName,
    R.layout.qjo
) {

}
