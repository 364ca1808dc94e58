/*
 * Places ad content in a full-width FrameLayout per row. The CacheKey item carries state: the
 * first bind for a key asks AdManager to resolve an AdConfig and stores the result in key.parent,
 * and later binds of that key forward the holder's view host to the stored parent.
 */
package app.ui.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.model.config.AdConfig
import app.ad.model.AdResult
import app.auth.result.Consumer as EventListener
import app.model3.CacheKey
import view.host.ViewGroupHost
import view.host.ViewGroupHost as ViewHostFactory
import ad.manager.core.AdManager
import com.xandroidmw.zxctsoptic.R
import common.event.AdListener as LifecycleOwnerHost
import com.drakeet.multitype.ItemViewBinder as ItemDelegate

class ContainerAdapterDelegate(
    val renderer: LifecycleOwnerHost,
    val listener: EventListener<AdResult<AdConfig>>
) : ItemDelegate<CacheKey, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val containerView = FrameLayout(container.context)
        containerView.id = R.id.n80
        // Full width and wrap-content height, so the row's height follows whatever content the
        // host puts in it.
        containerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        return ContainerViewHolder(containerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CacheKey) {
        val vh = holder as ContainerViewHolder
        val key = item as CacheKey
        val parent = key.parent
        
        // A null parent means no resolve result is stored on this key yet. If resolve returns
        // null, the next bind of the same key resolves again.
        if (parent == null) {
            val config = AdConfig(key.key, renderer, key.first)
            config.parentPlacement = key.second
            key.parent = AdManager.getInstance()
                .resolve(config, vh.loader, listener)
        } else {
            // The stored parent gets the new holder's loader, so a recycled row can show content
            // already resolved for this key.
            parent.handleEvent(vh.loader, key.first, key.second)
        }
    }

    class ContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView as FrameLayout
        /**
         * Created once per holder around its container and passed to both branches of
         * onBindViewHolder.
         */
        val loader: ViewGroupHost = ViewHostFactory.create(container)
    }
}
