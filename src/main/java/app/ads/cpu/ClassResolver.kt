/*
 * Maps each MediaItem to the delegate class that renders it, as the class linker for the MediaItem
 * registration in setupNamedAdapter, whose five delegates cover every class returned here.
 */
package app.ads.cpu

import app.auth.fragment.model.MediaItem
import app.ui.card.delegate.CardAdapterDelegate
import app.ui.card.delegate.DetailItemAdapter
import app.ui.card.delegate.ImageCardDelegate
import app.ui.card.delegate.TextCardDelegate
import app.ui.card.delegate.TitleItemAdapter
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

// Picks the delegate from the item type, or from the number of images for other types.
object ClassResolver : (Int, MediaItem) -> KClass<out ItemViewDelegate<MediaItem, *>> {

    override operator fun invoke(position: Int, item: MediaItem): KClass<out ItemViewDelegate<MediaItem, *>> {
        return when {
            item.type == 3 -> TitleItemAdapter::class
            item.type == 4 -> DetailItemAdapter::class
            else -> {
                // A null tags list counts as zero, which gives the text card; for example, two
                // tags give CardAdapterDelegate and three or more give ImageCardDelegate.
                val count = item.tags?.size ?: 0
                when {
                    count >= 3 -> ImageCardDelegate::class
                    count > 0 -> CardAdapterDelegate::class
                    else -> TextCardDelegate::class
                }
            }
        }
    }
}
