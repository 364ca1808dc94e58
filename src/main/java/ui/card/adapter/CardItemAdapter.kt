/*
 * Binds each list row to a movement item, setting its title, subtitle, icon and an action button
 * whose style and text depend on whether the item is checked. Holders are created as data-binding
 * holders so that convert can reach the row's generated binding.
 */
package ui.card.adapter

import android.graphics.Color
import android.view.View
import app.crypto.base64.Base64Decryptor
import app.ui.binding.main.ActionRowBinding
import app.movement.model.MovementData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class CardItemAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.txo) {
    init {
        // Taps on this child view go to the adapter's child-click listener rather than the row's
        // item-click listener.
        addChildClickViewIds(R.id.aot)
    }

    /**
     * Must return a data-binding holder, because convert casts every holder to
     * BaseDataBindingHolder and a plain holder would throw there.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ActionRowBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, data: Any?) {
        val bindingHolder = holder as BaseDataBindingHolder<*>
        // Every item must be a MovementData.Group2.Item, or the cast throws ClassCastException.
        val d = data as MovementData.Group2.Item
        // When there is no binding, run is skipped and no view in the row is set.
        val binding = bindingHolder.dataBinding as ActionRowBinding?
        binding?.run {
            titleText.text = d.title
            subtitleText.text = d.subtitle
            // d.id is passed straight through as a drawable resource id.
            iconImage.setImageResource(d.id)
            // Both branches use a 20f corner radius. A checked item gets a solid fill and text
            // from decoded strings, and an unchecked one gets a left-to-right gradient and other
            // text.
            if (d.checked) {
                actionButton.setBackground(
                    DrawableLoader.Builder(Shape.RECTANGLE).apply {
                        cornerRadius(20f)
                        solidColor(StringDecoder.decode(byteArrayOf(), 227))
                    }.build()
                )
                actionButton.setText(StringDecoder.decode(byteArrayOf(), 35))
            } else {
                actionButton.setBackground(
                    DrawableLoader.Builder(Shape.RECTANGLE).apply {
                        cornerRadius(20f)
                        gradient(DrawableLoader.GradientAngle.LEFT_RIGHT, R.color.gxf, R.color.mj8, Color.WHITE)
                    }.build()
                )
                actionButton.setText(Base64Decryptor.decrypt(byteArrayOf(), 52))
            }

        }
    }
}
