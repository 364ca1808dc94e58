/*
 * Waits until an expanded mine item has been laid out, then places the overlay for it. On the
 * first layout change it unregisters itself. It then removes the fragment's current contentView
 * from its parent through the storage. It stores, as the new contentView, an overlay anchored to
 * the item's image.
 */
package app.mine.ui

import android.view.View
import android.view.ViewGroup
import app.util3.DensityUtils
import app.main.core.feature.ui.databinding.ImageInfoBinding
import com.mc.cpyr.rpg.main.ui.mine.MineFragment

class ImageLayoutListener (
    val binding: ImageInfoBinding,
    val holder: MineItemHolder,
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing the listener first means each registration builds the overlay only once,
            // not again on later layout passes.
            v.removeOnLayoutChangeListener(this)
            var storage = MineFragment.getStorage(holder.factory.fragmentRef.fragment)
            storage.removeFromParent(holder.factory.fragmentRef.fragment.contentView)
            holder.factory.fragmentRef.fragment.contentView = MineFragment.getStorage(holder.factory.fragmentRef.fragment).addOverlay(
                MineFragment.getViewBinding(holder.factory.fragmentRef.fragment).root as ViewGroup,
                binding.imageView,
                DensityUtils.dpToPx(-88f),
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(60f)
            )
        }

}
