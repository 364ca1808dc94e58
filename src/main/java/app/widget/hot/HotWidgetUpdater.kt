/*
 * Pushes new views, or a data-changed signal for the list in R.id.byd, to every widget instance
 * registered under HotWidgetProvider. Both public methods take the same path: return false below
 * API 26, get the AppWidgetManager, look up the ids bound to the provider, act on each id, and
 * return true. Any exception is printed and returned as false, so callers get a flag instead of a
 * crash. No state is kept between calls.
 */
package app.widget.hot

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.storage2.AppHolder
import app.widget.hot.views.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

object HotWidgetUpdater {

    /**
     * Runs once, on first access to the object, before either method body executes.
     */
    init {
        // The decoded value is not used; the call is made for its side effects.
        StringDecoder.decode(byteArrayOf(), 1)
    }

    fun getWidgetManager(context: Context): AppWidgetManager {
        // The !! turns a missing service into a NullPointerException. Inside update and
        // notifyWidgetDataChanged this is caught and becomes false, but a direct caller gets the
        // exception.
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

    fun update(): Boolean {
        // Below API 26 no widget is touched and the caller gets false.
        if (Build.VERSION.SDK_INT < 26) return false
        return try {
            val widgetManager = getWidgetManager(AppHolder.context)
            val appWidgets = widgetManager.getAppWidgetIds(
                ComponentName(
                    AppHolder.context,
                    HotWidgetProvider::class.java
                )
            )
            // A null or empty id array means no instance is placed. The loop then does nothing and
            // the method still returns true.
            appWidgets?.forEach {
                // Each id gets its own HotWidgetViews, filled by update() before it is passed, so
                // every instance receives the same freshly built content.
                widgetManager.updateAppWidget(it, HotWidgetViews().apply {
                    update()
                })
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun notifyWidgetDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT < 26) return false
        return try {
            val widgetManager = getWidgetManager(AppHolder.context)
            val appWidgets = widgetManager.getAppWidgetIds(
                ComponentName(
                    AppHolder.context,
                    HotWidgetProvider::class.java
                )
            )
            appWidgets?.forEach {
                // This only asks the host to re-query the adapter on R.id.byd, which
                // HotWidgetViews.update sets. The other views keep what the last update() gave
                // them.
                widgetManager.notifyAppWidgetViewDataChanged(it, R.id.byd)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
