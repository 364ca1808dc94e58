/*
 * Opens a route through RouteNavigator on click, using the detail fragment's context;
 * requireContext throws if the fragment is not attached.
 */
package app.chat.home

import android.view.View
import app.cache.livedata.RouteNavigator
import app.strings.lookup.codes.decoder.StringDecoder
import com.mc.cpyr.chat.ui.RedPackDetailFragment

class RedPackClickListener3(val fragment: RedPackDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) { 
        val context = fragment.requireContext();
        RouteNavigator.navigateTo(context, StringDecoder.decode(byteArrayOf(), 161)) 
    }
}
