/*
 * Registers view delegates on a MultiTypeAdapter, with class linkers choosing among several
 * delegates for MediaItem and AdConfig items. Helpers move a type-1 item to the front of a list,
 * build a spacing binder from dp values, and pick a binder at random.
 */
package app.ads.cpu

import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import app.ad.click.ViewBinder
import app.ad.model.AdConfig
import app.model3.CacheKey as ContainerItem
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.MediaListener
import app.ui.overlay.holder.TextViewHolder as OrmViewHolder
import app.ui.overlay.holder.CardViewHolder as PjViewHolder
import app.ui.overlay.holder.GridViewHolder as ZgeViewHolder
import app.pages.list.holder.PageCardItem
import app.pages.list.holder.PageGridItem
import app.pages.list.holder.PageRowItem
import app.pages.list.holder.PageTextItem
import app.ui.card.delegate.CardAdapterDelegate
import app.ui.card.delegate.ContainerAdapterDelegate
import app.ui.card.delegate.DetailItemAdapter
import app.ui.card.delegate.ImageCardDelegate
import app.ui.card.delegate.TextCardDelegate
import app.ui.card.delegate.TitleItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import core.ui.spacing.IoDispatcherHolder

// Returns a mutable copy in which the first item of type 1 is swapped with the head.
fun moveTypeFirst(list: List<MediaItem>): List<MediaItem> {
    val items = list.toMutableList()
    // Only the first match moves, and it moves only if it is not already at index 0; for example,
    // types [2, 5, 1] become [1, 5, 2].
    items.withIndex().firstOrNull { it.value.type == 1 }?.let { (index, item) ->
        if (index > 0) {
            items[index] = items[0]
            items[0] = item
        }
    }
    return items
}


fun setupNamedAdapter(
    activity: FragmentActivity,
    adapter: MultiTypeAdapter,
    name: String,
) {
    // ClassResolver picks one of these delegates for each item, so every class it can return must
    // be listed here.
    adapter.register(MediaItem::class)
        .to(
            CardAdapterDelegate(name),
            ImageCardDelegate(name),
            TitleItemAdapter(name),
            DetailItemAdapter(name),
            TextCardDelegate(name),
        )
        .withKotlinClassLinker(ClassResolver)
}


fun createItemDecoration(): ViewBinder {
    // Converts 5 and 10 dp to pixels, rounding to the nearest value; at density 2.0, t is 10 and r
    // is 20.
    val t = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    val r = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    return IoDispatcherHolder(Rect(r, t, r, t))
}

fun setupOptionAdapter(
    activity: FragmentActivity,
    adapter: MultiTypeAdapter,
    listener: MediaListener?,
) {
    // The container delegate and all four AdConfig delegates share one consumer.
    val action = ActivityActionConsumer(listener, activity)
    adapter.register(ContainerItem::class, ContainerAdapterDelegate(activity, action))

    adapter.register(AdConfig::class)
        .to(
            PageTextItem(action),
            PageCardItem(action),
            PageGridItem(action),
            PageRowItem(action),
        )
        .withKotlinClassLinker(ClassLinker)
}

fun randomBinder(): ViewBinder {
    // A draw of 0 falls through to the grid holder, so each of the three binders comes back about
    // a third of the time.
    when ((0..2).random()) {
        1 -> return PjViewHolder()
        2 -> return OrmViewHolder()
    }
    return ZgeViewHolder()
}
