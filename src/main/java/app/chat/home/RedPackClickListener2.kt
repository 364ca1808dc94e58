/*
 * Closes the red packet detail page on any click, passing a fixed decoded string to closePage.
 */
package app.chat.home

import android.view.View
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import support.text.TextDecoder

class RedPackClickListener2(val fragment: RedPackDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        RedPackDetailFragment.closePage(fragment, TextDecoder.decode(byteArrayOf(), 106))
    }
}
