/*
 * Binds two kinds of list rows, each keyed by its layout id, and supports loading more.
 * MessageItemModel rows get a rounded image from their title plus subtitle and message text.
 * MessageViewModel rows get a rounded image from the sender plus title and summary, and their
 * clicked flag picks the content label and divider backgrounds. Rows of any other type are left
 * unbound.
 */
package app.chat.home

import android.view.View
import android.widget.ImageView
import app.ui.base.AppComponentHolder
import app.image.loadImage
import app.message.model.MessageItemModel
import app.message.model.MessageViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class RedPackListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    init {
        // Each layout id is both the item type and the layout, so an item's itemType must equal
        // one of these two ids to be shown.
        addItemType(R.layout.vd_, R.layout.vd_)
        addItemType(R.layout.fmt, R.layout.fmt)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val type = item.itemType

        if (type == R.layout.vd_) {
            // An item of this type that is not a MessageItemModel throws a ClassCastException
            // here.
            val model = item as MessageItemModel
            val image = holder.getView<ImageView>(R.id.r6f)
            val title = model.title
            val defaultImageResId = model.iconRes
            
            // The corner radius is 3 dp turned into pixels for the application's display, and
            // iconRes shows until the image loads.
            image.loadImage(
                title,
                radius = popup.util.DensityUtils.dpToPx(
                    AppComponentHolder.baseAppComponent.application(), 3f),
                placeholder = defaultImageResId
            )
            
            holder.setText(R.id.o16, model.subtitle)
            holder.setText(R.id.jv2, model.message)
        } 
        else if (type == R.layout.fmt) {
            val model = item as MessageViewModel
            
            holder.getView<ImageView>(R.id.r6f).loadImage(
                model.sender,
                radius = popup.util.DensityUtils.dpToPx(
                    AppComponentHolder.baseAppComponent.application(), 3f),
                placeholder = model.iconRes
            )
            
            holder.setText(R.id.o16, model.title)
            
            val lblContent = holder.getView<View>(R.id.pxv)
            // Not yet clicked puts badgeRes behind the content label, clicked puts avatarRes.
            val clickedFlag = !model.clicked.get()
            
            val resAvatar = model.avatarRes
            val resBadge = model.badgeRes
            
            if (clickedFlag) {
                lblContent.setBackgroundResource(resBadge)
            } else {
                lblContent.setBackgroundResource(resAvatar)
            }
            
            holder.setText(R.id.j00, model.summary)
            
            val viewDivider = holder.getView<View>(R.id.cno)
            // Not yet clicked gives the divider backgroundRes, clicked gives it dividerRes.
            val showDivider = !model.clicked.get()
            
            val resDivider = model.dividerRes
            val resEnabled = model.backgroundRes
            
            if (showDivider) {
                viewDivider.setBackgroundResource(resEnabled)
            } else {
                viewDivider.setBackgroundResource(resDivider)
            }
        }
    }
}

/** Puts the rows of a conversation in the list (HomeListObserver). */
fun RedPackListAdapter.submitItems(list: List<MultiItemEntity>) = setList(list)

/** The rows of the list. */
val RedPackListAdapter.items: MutableList<MultiItemEntity> get() = data
