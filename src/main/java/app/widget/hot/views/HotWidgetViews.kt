/*
 * Builds the widget's RemoteViews on R.layout.vl0. The constructor sets only the layout, so
 * update() must run before the object is handed to AppWidgetManager, as HotWidgetUpdater does.
 * update() writes the date texts and a header text taken from HotWidgetProvider.state. It also
 * wires three click targets and the list adapter with its item template. Request codes 0 to 3 keep
 * the four PendingIntents apart, and FLAG_UPDATE_CURRENT replaces the extras of an existing one.
 */
package app.widget.hot.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.ads.cpu.DpSdkHelper
import app.crypto.base64.Base64Decryptor
import app.storage2.AppHolder
import app.webpage.WebPageActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotWidgetViews : RemoteViews(
    AppHolder.context.packageName,
    R.layout.vl0
) {

    fun update() {
        val now = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekDay - 1 is a 0-based index. For
        // example, Wednesday is 4 and reads index 3.
        val weekDay = now.get(Calendar.DAY_OF_WEEK)
        // Both formats use the device locale and format the same now, so the two texts describe
        // the same moment.
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 136), Locale.getDefault())
        val dayFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 173), Locale.getDefault())
        setTextViewText(R.id.c71, dateFormat.format(now.time))
        setTextViewText(R.id.o2y, WEEKDAY_NAMES[weekDay - 1])
        setTextViewText(R.id.ur7, dayFormat.format(now.time))
        // The state is read once, so the header, the input click and the main click all see the
        // same query and sort.
        val pageRequest = HotWidgetProvider.state
        setTextViewText(R.id.yqc, run {
            // A non-empty query is shown as is. An empty one falls back to a decrypted prefix
            // followed by the sort value.
            pageRequest.takeIf {
                it.query.isNotEmpty()
            }?.query ?: (Base64Decryptor.decrypt(byteArrayOf(), 234) + pageRequest.sort)
        })
        run {
            PendingIntent.getActivity(
                AppHolder.context, 0,
                Intent(
                    AppHolder.context,
                    HotInputActivity::class.java
                ).apply {
                    // The input screen gets the current query even when it is empty.
                    putExtra(Base64Decryptor.decrypt(byteArrayOf(), 146), pageRequest.query)
                }, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }.let {
            setOnClickPendingIntent(R.id.yqc, it)
        }

        run {
            val query = pageRequest.query
            // With a query, the main click opens WebPageActivity with the query, a key built from
            // it by DpSdkHelper and the integer 2. Without a query, it opens HotNewsActivity with
            // the sort.
            if (query.isNotEmpty()) {
                Intent(AppHolder.context, WebPageActivity::class.java).apply {
                    putExtra(Base64Decryptor.decrypt(byteArrayOf(), 109), query)
                    putExtra(
                        StringDecoder.decode(byteArrayOf(), 11),
                        DpSdkHelper.buildKey(query)
                    )
                    putExtra(StringDecoder.decode(byteArrayOf(), 218), 2)
                }
            } else Intent(AppHolder.context, HotNewsActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 142), pageRequest.sort)
            }
        }.let { intent ->
            setOnClickPendingIntent(
                R.id.skx,
                PendingIntent.getActivity(
                    AppHolder.context,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        // Tapping R.id.j0w sends a broadcast with this action to HotWidgetProvider instead of
        // opening a screen.
        PendingIntent.getBroadcast(
            AppHolder.context,
            2, Intent(
                AppHolder.context,
                HotWidgetProvider::class.java
            ).apply {
                action = Base64Decryptor.decrypt(byteArrayOf(), 91)
            }, PendingIntent.FLAG_UPDATE_CURRENT
        ).let {
            setOnClickPendingIntent(R.id.j0w, it)
        }

        setRemoteAdapter(
            R.id.byd,
            Intent(AppHolder.context, HotListService::class.java).apply {
                // Intent.filterEquals ignores extras but compares data, so storing the intent's
                // own URI form as data makes the adapter intent compare by its full content.
                data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }
        )

        // For list items, the host merges each item's fill-in intent into this template. The
        // template itself carries only R.id.byd as an extra.
        setPendingIntentTemplate(
            R.id.byd,
            PendingIntent.getActivity(
                AppHolder.context,
                3,
                Intent(AppHolder.context, HotNewsActivity::class.java).apply {
                    putExtra(Base64Decryptor.decrypt(byteArrayOf(), 122), R.id.byd)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    companion object {
        /**
         * Exposes the list to Java as a plain static field instead of through a getter.
         */
        @JvmField
        val WEEKDAY_NAMES = listOf<String>()

        /**
         * Runs once, when the HotWidgetViews class is initialized.
         */
        init {
            // The decoded value is not used; the call is made for its side effects.
            StringDecoder.decode(byteArrayOf(), 175)
        }
    }
}
