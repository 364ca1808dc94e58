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
    open fun containerView(): ViewGroup? = null

    // Optional host binders
    open fun caption(): TextView? = null
    open fun subtitle(): TextView? = null
    open fun avatar(): ImageView? = null
    open fun cta(): View? = null
    open fun headline(): TextView? = null
    open fun hero(): ImageView? = null

    override fun bind(context: Context, group: ViewGroup, card: AdCard): View {
        val root = inflateView(context, group, card)
        val clickable = mutableListOf<View>()

        // Attach provider ad view into container if provided
        containerView()?.let { host ->
            clickable.add(host)
            host.removeAllViews()
            (card.view.parent as? ViewGroup)?.removeAllViews()
            host.addView(card.view)
        }

        // Bind simple texts/images
        headline()?.let {
            clickable.add(it)
            it.text = card.headline
        }
        subtitle()?.let {
            clickable.add(it)
            it.text = card.body
        }
        caption()?.let {
            clickable.add(it)
            it.text = card.caption
        }

        avatar()?.let {
            clickable.add(it)
            ImageLoader.instance.preloadDefault(it, card.iconUrl)
        }

        hero()?.let { hero ->
            clickable.add(hero)
            card.iconBitmap?.takeIf { !it.isRecycled }?.let {
                hero.visibility = View.VISIBLE
                hero.setImageBitmap(it)
            }
        }


        // Forward CTA clicks for the card
        cta()?.setOnClickListener { AdClickForwarder.onClick(card) }

        // Register the bound views with the card's provider once the group is attached
        if (group.isAttachedToWindow) {
            card.providerHolder?.onAttached(group, clickable)
        } else {
            group.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    group.removeOnAttachStateChangeListener(this)
                    card.providerHolder?.onAttached(group, clickable)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        return root
    }
}
