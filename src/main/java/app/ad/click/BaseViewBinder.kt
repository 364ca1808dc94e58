/*
 * Builds a card's view: the subclass inflates a root, then each host view it supplies receives the
 * card's text, avatar URL, bitmap or provider view and is collected as clickable. The getters are
 * queried only after inflateView returns, and the collected list goes to card.containerViews once
 * group is attached to a window.
 */
package app.ad.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdCard
import app.image.loader.ImageLoader

abstract class BaseViewBinder : ViewBinder {

    /** Create the root view for the given card. */
    abstract fun inflateView(context: Context, group: ViewGroup, card: AdCard): View

    /** Optional: container that hosts the card's own view. */
    open fun getContainerView(): ViewGroup? = null

    // Optional host binders
    open fun getCaptionView(): TextView? = null
    open fun getSubtitleView(): TextView? = null
    open fun getAvatarView(): ImageView? = null
    open fun getActionView(): View? = null
    open fun getTitleView(): TextView? = null
    open fun getImageView(): ImageView? = null

    /**
     * The action view gets a click forwarder but joins the clickable list only if another getter
     * also returns it.
     */
    override fun bind(context: Context, group: ViewGroup, card: AdCard): View {
        val root = inflateView(context, group, card)
        val clickable = mutableListOf<View>()

        // Attach provider ad view into container if provided
        getContainerView()?.let { host ->
            clickable.add(host)
            // Clears the host and every child of card.view's current parent, since Android refuses
            // to add a view that still has a parent.
            host.removeAllViews()
            (card.view.parent as? ViewGroup)?.removeAllViews()
            host.addView(card.view)
        }

        // Bind simple texts/images
        getTitleView()?.let {
            clickable.add(it)
            it.text = card.title
        }
        getSubtitleView()?.let {
            clickable.add(it)
            it.text = card.description
        }
        getCaptionView()?.let {
            clickable.add(it)
            it.text = card.label
        }

        getAvatarView()?.let {
            clickable.add(it)
            ImageLoader.instance.preloadDefault(it, card.url)
        }

        getImageView()?.let { hero ->
            clickable.add(hero)
            // A null or recycled icon leaves hero's visibility untouched, yet hero is still
            // counted as clickable.
            card.icon?.takeIf { !it.isRecycled }?.let {
                hero.visibility = View.VISIBLE
                hero.setImageBitmap(it)
            }
        }


        // Forward CTA clicks for the card
        getActionView()?.setOnClickListener(AdClickForwarder(card))

        // Register the bound views with the card's provider once the group is attached
        if (group.isAttachedToWindow) {
            card.containerViews?.onResult(group, clickable)
        } else {
            group.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing itself first makes the callback run once; each bind made before
                    // attachment adds its own listener.
                    group.removeOnAttachStateChangeListener(this)
                    card.containerViews?.onResult(group, clickable)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        return root
    }
}
