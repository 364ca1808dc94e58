/*
 * Places one ad view into a container supplied by hostProvider, and finds the Activity behind that
 * container. Every lookup reads hostProvider, so it must be set before addADView runs; otherwise
 * no parent is found and the call throws. getActivity and findAdListener use the host's activity
 * first. Failing that, they look at a context and unwrap at most one ContextWrapper layer.
 */
package ad.nativead

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import ad.callback.AdContainerCallback
import app.view.host.ViewHost
import app.strings.lookup.codes.decoder.StringDecoder

class AdContainer : AdContainerCallback {

    @JvmField
    var hostProvider: ViewHost? = null;

    override fun addADView(adView: View?, slotId: String) {
        // Both failures throw a plain Exception whose message ends with the slot id and a closing
        // bracket.
        if (adView == null) throw Exception("${StringDecoder.decode(byteArrayOf(), 113)}${slotId}]");
        val parent: ViewGroup = getParentView() ?: throw Exception("${StringDecoder.decode(byteArrayOf(), 126)}${slotId}]");
        // Clearing first keeps at most one ad in the container, so a later call replaces the
        // earlier view.
        parent.removeAllViews();
        parent.addView(adView);
    }

    fun getContext(): Context? {
        return hostProvider?.activity ?: hostProvider?.parent?.context;
    }

    override fun getParentView(): ViewGroup? {
        return hostProvider?.parent;
    }

    override fun getActivity(): Activity? {
        // Only one ContextWrapper level is unwrapped; a context wrapped twice resolves to null.
        return hostProvider?.activity ?: getParentView()?.context?.let { context ->
            context as? Activity
                ?: (context as? ContextWrapper)?.baseContext as? Activity;
        };
    }

    // The host activity, when it is a FragmentActivity.
    fun findAdListener(): FragmentActivity? {
        val context = getContext() ?: return null;
        val activity = context as? Activity
            ?: (context as? ContextWrapper)?.baseContext as? Activity;

        return activity as? FragmentActivity;
    }
}
