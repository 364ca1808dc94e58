/*
 * Reacts to an ad result for the popularity fragment. When the result's status has ordinal 6, it
 * clears the content view's background, sets its text from a decoded string and plays the
 * animation view. It also attaches a listener that receives the fragment.
 */
package app.chat.home

import android.graphics.Color
import app.ad.model.AdResult
import app.auth.result.Consumer
import app.chat.holder.PageViewHolder
import app.crypto.base64.decodeBase64
import com.mc.cpyr.chat.ui.PopularityFragment

class PopularityViewInitializer<T>(
    val fragment: PopularityFragment,
) : Consumer<T>
{
    override fun accept(value: T)
    {
        // Only one status, identified by its ordinal, updates the view
        if((value as AdResult<*>).status.ordinal == 6)
        {
            val binding = fragment.binding as PageViewHolder
            binding.contentView.setBackgroundColor(Color.TRANSPARENT)
            binding.contentView.text = byteArrayOf()
                .decodeBase64(38)
            binding.animationView
                .run {
                    playAnimation()
                    // The listener is added after the animation has started, and another one is
                    // added on each matching result.
                    addAnimatorListener(PopularityAnimatorListener(
                        fragment))
                }
        }
    }
}
