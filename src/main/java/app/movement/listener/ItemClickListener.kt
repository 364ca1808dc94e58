/*
 * Handles taps on the movement list. A tap on an already-checked item only shows a short toast.
 * Otherwise the item is marked checked, its row is redrawn, and the matching item in the view
 * model's current group is checked and time-stamped. The whole movement data set is then saved to
 * the cache asynchronously. The adapter position indexes both the adapter data and that group's
 * items, so the two lists must keep the same order.
 */
package app.movement.listener

import android.view.View
import app.cache3.CacheManager
import app.crypto.base64.Base64Decryptor
import app.gold.cache.listener.OnItemClickListener
import app.movement.model.MovementData
import app.history.ui.DiscardHandler
import app.history.ui.NoOpHandler
import app.util.ToastUtil
import app.strings.lookup.codes.decoder.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.amazing.module_movement.view.MovementFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Objects

class ItemClickListener(val fragment: MovementFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.data[position] as? MovementData.Group2.Item
        if (item?.checked == true) {
            ToastUtil.showShortToast(Base64Decryptor.decrypt(byteArrayOf(), 63))
            return
        }
        val movementItem = item
        movementItem?.checked = true
        adapter.notifyItemChanged(position)
        val viewModel = fragment.viewModel
        val groupIndex = viewModel.currentGroupIndex()
        // An index of -1 means there is no current group, so the check stays in the adapter and
        // nothing is saved.
        if (groupIndex != -1) {
            viewModel.movementData.groups[groupIndex].items[position].checked = true
            viewModel.movementData.groups[groupIndex].items[position].timestamp = System.currentTimeMillis()
            // the repository is created lazily on first access
            Objects.requireNonNull(viewModel.repository)
            val observable = CacheManager.save(StringDecoder.decode(byteArrayOf(), 134), viewModel.movementData)
            // Registering the subscription with the view model ties its lifetime to the view
            // model.
            viewModel.addDisposable(
                observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(DiscardHandler, NoOpHandler)
            )
        }
    }
}
