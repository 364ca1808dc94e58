/*
 * Supplies the rows of the hot list widget's collection view. Each binding gets its own factory.
 * The factory copies the page status and item list from HotWidgetProvider's shared state in
 * onCreate and again in each onDataSetChanged. getViewAt then builds each row from that snapshot:
 * a hint text when there is no image URL, otherwise a numbered entry whose tap carries the URL.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.base.common.support.widget.WidgetLog
import app.auth.fragment.model.MediaItem
import app.widget.hot.views.HotWidgetLayoutViews
import app.security.strings.codec.impl.StringCipher
import com.xandroidmw.zxctsoptic.R
import support.text.TextDecoder

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intents: Intent?): RemoteViewsFactory {
        // A new factory per call, so cached items and status are never shared between bindings.
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {
        companion object {
            init {
                StringCipher.decode(byteArrayOf(), 187)
            }
        }
        /**
         * Snapshot of the shared list, null until onCreate or onDataSetChanged copies it.
         */
        @JvmField
        var items: List<MediaItem>? = null
        /**
         * Copied from state.page and used only to pick the hint text for rows without a URL.
         */
        @JvmField
        var status = 0

        override fun onDataSetChanged() {
            WidgetLog.logger.log(TextDecoder.decode(byteArrayOf(), 235), TextDecoder.decode(byteArrayOf(), 48))
            val state = HotWidgetProvider.state
            status = state.page
            items = state.items

        }

        override fun onDestroy() {
            WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 172), TextDecoder.decode(byteArrayOf(), 156))
        }

        /**
         * Always eight rows. Positions past the end of items get a null item and show the hint
         * instead.
         */
        override fun getCount(): Int = 8

        override fun getViewAt(position: Int): RemoteViews {
            val item = items?.getOrNull(position)
            WidgetLog.logger.log(
                StringCipher.decode(byteArrayOf(), 54),
                StringCipher.decode(byteArrayOf(), 16) + item
            )
            val rv = HotWidgetLayoutViews()
            val status = status
            // A null item, a null imageUrl or an empty one all land here. Status 1 picks the first
            // hint, status 2 the second, and anything else shows empty text.
            if (item?.imageUrl.isNullOrEmpty()) {
                rv.setViewVisibility(R.id.iff, View.GONE)
                rv.setViewVisibility(R.id.gpp, View.VISIBLE)
                val tips = when (status) {
                    1 -> {
                        TextDecoder.decode(byteArrayOf(), 171)
                    }

                    2 -> {
                        TextDecoder.decode(byteArrayOf(), 222)
                    }

                    else -> {
                        ""
                    }
                }
                rv.setTextViewText(
                    R.id.gpp, tips
                )

            } else {
                rv.setViewVisibility(R.id.iff, View.VISIBLE)
                rv.setViewVisibility(R.id.gpp, View.GONE)
                // The text is the one-based position, a separator, then the URL, so position 0
                // shows 1 first. The item is non-null here because the check above failed.
                rv.setTextViewText(R.id.qzn, "${position + 1}${StringCipher.decode(byteArrayOf(), 151)}${item!!.imageUrl}")
                // Only the top row shows this marker.
                rv.setViewVisibility(R.id.mft, if (position == 0) View.VISIBLE else View.GONE)
                val intent = Intent()
                val extras = Bundle()
                extras.putString(TextDecoder.decode(byteArrayOf(), 157), item.imageUrl)
                intent.putExtras(extras)
                // When the row is tapped, this fill-in intent is merged into the widget's pending
                // intent template.
                rv.setOnClickFillInIntent(R.id.iff, intent)
            }
            return rv
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onCreate() {
            WidgetLog.logger.log(StringCipher.decode(byteArrayOf(), 254), TextDecoder.decode(byteArrayOf(), 65))
            val state = HotWidgetProvider.state
            status = state.page
            items = state.items
        }


    }
}
