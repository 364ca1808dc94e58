/*
 * Handles the hot list widget's broadcasts and owns the Pairs state that the list factory reads.
 * onEnabled schedules the news and time workers through ProxyWorker, and onDisabled cancels both.
 * onUpdate pushes newly built HotWidgetViews to each widget id. One specific action in onReceive
 * resets page to 1 and refreshes the widget when no items are held, then schedules the news worker
 * with no delay. The state is a single Pairs instance kept in an AtomicReference and recreated on
 * demand if it is null.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.common.support.widget.WidgetLog
import app.widget.hot.HotWidgetUpdater
import app.widget.hot.views.HotWidgetViews
import app.news.widget.hot.worker.HotNewsWorker
import app.news.widget.hot.worker.HotTimeWorker
import app.base.module.widget.state.Pairs
import app.security.strings.codec.impl.StringCipher
import com.vellafen.api.manager.worker.ProxyWorker
import support.text.TextDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(c: Context?, wm: AppWidgetManager?, ids: IntArray?) {
        super.onUpdate(c, wm, ids)
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 151))
        // Any null argument ends the call after the super call and log line, so no widget is
        // redrawn.
        if (c == null) return
        if (wm == null) return
        if (ids == null) return
        ids.forEach {
            // Each id gets its own views object, filled by update() before it is sent.
            val views = HotWidgetViews();
            views.update()
            wm.updateAppWidget(it, views)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 88), StringCipher.decode(byteArrayOf(), 75))
        // The news worker starts after 5 seconds (5000 ms) and the time worker with no delay.
        ProxyWorker.scheduleWithDefaults(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
        ProxyWorker.scheduleWithDefaults(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so the base class still routes the standard widget broadcasts to the
        // callbacks below.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val action = intent.action ?: return
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 14), TextDecoder.decode(byteArrayOf(), 164) + action)
        if (action == TextDecoder.decode(byteArrayOf(), 150)) {
            val state = HotWidgetProvider.state
            // Page 1 is set only when the list is null or empty, so held items are left as they
            // are. The news worker is scheduled in both cases.
            if (state.items == null || state.items!!.isEmpty()) {
                HotWidgetProvider.state.page = 1
                HotWidgetUpdater.update()
                HotWidgetUpdater.notifyWidgetDataChanged()
            }
            ProxyWorker.scheduleWithDefaults(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }

    override fun onAppWidgetOptionsChanged(
        c: Context?,
        wm: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(c, wm, appWidgetId, newOptions)
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 206), StringCipher.decode(byteArrayOf(), 74))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 170), TextDecoder.decode(byteArrayOf(), 176))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 4), StringCipher.decode(byteArrayOf(), 52))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        WidgetLog.logger.log(TextDecoder.decode(byteArrayOf(), 3), TextDecoder.decode(byteArrayOf(), 32))
        //停止轮训
        ProxyWorker.cancelByName(HotNewsWorker::class.java)
        ProxyWorker.cancelByName(HotTimeWorker::class.java)
    }


    companion object {
        @JvmField
        val stateRef = AtomicReference(Pairs())

        init {
            StringCipher.decode(byteArrayOf(), 19)
            TextDecoder.decode(byteArrayOf(), 203)
            TextDecoder.decode(byteArrayOf(), 143)
        }

        val state: Pairs
            get() {
                val current = stateRef.get()
                // Reached only if stateRef has been set to null. The replacement is stored and
                // then returned.
                if (current == null) {
                    val new = Pairs()
                    stateRef.set(new)
                    return new
                }
                return current
            }

        fun setTitle(title: String?) {
            // A null title is stored as an empty string, so this method never sets query to null.
            state.query = title ?: ""
        }
    }
}
