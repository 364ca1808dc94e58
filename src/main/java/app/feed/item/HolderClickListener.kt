/*
 * Routes a tap on a list row to a page chosen by the row's position: rows 0 and 1 each navigate
 * through RouterHelper with the app context and a decoded route string, and any other position
 * does nothing.
 */
package app.feed.item

import app.ui.base.AppComponentHolder
import app.permission.ui.RouterHelper
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.strings.lookup.codes.decoder.StringDecoder

class HolderClickListener(
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {

        // The position is read on each click, so the target follows where the row sits now.
        when (holder.layoutPosition) {

            0 -> {

                val comp = AppComponentHolder.baseAppComponent

                RouterHelper.navigate(
                    comp.context,
                    StringDecoder.decode(byteArrayOf(), 8)
                )
            }
            1 -> {
                val comp = AppComponentHolder.baseAppComponent
                RouterHelper.navigate(
                    comp.context,
                    StringDecoder.decode(byteArrayOf(), 57)
                )
            }
        }
    }
}
