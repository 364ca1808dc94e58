/*
 * On a click, records the red-pack fragment's current progress in the shared amount cache, then
 * opens a link from a decoded string in the fragment's context.
 */
package app.chat.home

import android.view.View
import app.cache.livedata.href
import app.data.snapshot.AmountCache
import app.crypto.base64.decodeBase64
import com.mc.cpyr.chat.ui.RedPackDetailFragment

class RedPackClickListener(
    val redPackFragment: RedPackDetailFragment,
) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        AmountCache.amounts.record(redPackFragment.progress)
        redPackFragment.requireContext()
            .href(byteArrayOf()
                .decodeBase64(55))
    }
}
