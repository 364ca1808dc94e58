/*
 * Runs a one-time action once the WebFragment has been scrolled far enough, then blocks further
 * runs by setting the fragment's ad_locked flag.
 */
package app.web

import android.view.View
import app.deeplink.DeepLinkNavigator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import me.jessyan.autosize.utils.ScreenUtils
import app.strings.lookup.codes.decoder.StringDecoder

class ScrollListener(private val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        if (!fragment.ad_locked.get()) {
            val screenHeightExclusiveStatusBar =
                ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3
            // i2 is the new vertical scroll offset, so on a 1920-pixel-tall screen the threshold
            // is 1920 * 2 / 3 = 1280.
            if (i2 >= screenHeightExclusiveStatusBar) {
                (DeepLinkNavigator.resolve<Any>(StringDecoder.decode(byteArrayOf(), 217)) as DoIProvider2?)?.handle(
                    fragment.pageUrl
                )
                fragment.ad_locked.set(true)
            }
        }
    }
}
