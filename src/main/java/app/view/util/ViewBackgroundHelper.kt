package app.view.util

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

object ViewBackgroundHelper {

    @JvmStatic
    fun bind(view: View, loader: DrawableLoader.Request) {
        view.background = loader.loadDrawable()
    }

    /** The same as [bind], for a card's layout. */
    @JvmStatic
    fun bindCardLayout(view: View, loader: DrawableLoader.Request) = bind(view, loader)

}
