/*
 * Binds a FilterFlags row. The selected flag picks one of two drawables, which Glide loads into
 * the image. An expanded row also gets an overlay anchored to that image inside the fragment's
 * root view. The previous contentView is detached first, and the new overlay is stored in its
 * place. If the row is not yet laid out, ImageLayoutListener does the same placement after the
 * next layout.
 */
package app.mine.ui

import android.view.View
import android.view.ViewGroup
import app.util3.DensityUtils
import app.recycler.holder.BindingViewHolder
import app.main.core.feature.ui.databinding.ImageInfoBinding
import app.ui.filter.model.FilterFlags
import app.util.ext.ui.UiExt
import com.mc.cpyr.rpg.main.ui.mine.MineFragment
import com.xandroidmw.zxctsoptic.R

class MineItemHolder(
    val factory: MineItemHolderFactory,
    itemView: View,
    rootView: View
) : BindingViewHolder<FilterFlags>(rootView)  {

    override fun bind(data: Any) {
        data as FilterFlags
        var binding = binding as ImageInfoBinding

        if (data.selected) {
            with(UiExt.glide(binding.imageView)) {
                // 加载图片资源
                load(R.drawable.xuq).into(binding.imageView)
            }

        } else {
            with(UiExt.glide(binding.imageView)) {
                // 加载图片资源
                load(R.drawable.jxv).into(binding.imageView)
            }
        }

        if (data.expanded) {
            var view = binding.root
            // 布局完成后才能定位浮层，否则等待下一次布局
            if (view.isLaidOut && !view.isLayoutRequested) {
                var storage = MineFragment.getStorage(factory.fragmentRef.fragment)
                storage.removeFromParent(factory.fragmentRef.fragment.contentView)
                // These are the same three dp values that ImageLayoutListener uses. Change both
                // places together, or immediate and deferred placement will differ.
                factory.fragmentRef.fragment.contentView = MineFragment.getStorage(factory.fragmentRef.fragment).addOverlay(
                    MineFragment.getViewBinding(factory.fragmentRef.fragment).root as ViewGroup,
                    binding.imageView,
                    DensityUtils.dpToPx(-88f),
                    DensityUtils.dpToPx(20f),
                    DensityUtils.dpToPx(60f)
                )
            } else {
                // Each bind that reaches this branch adds its own listener. Each listener removes
                // itself after its first layout change.
                binding.root.addOnLayoutChangeListener(ImageLayoutListener((binding), this))
            }
        }
    }
}
