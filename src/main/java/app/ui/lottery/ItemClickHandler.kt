/*
 * Handles child clicks in the lottery prize list. Only clicks on R.id.f85 are handled. For
 * positions 0 to 2, it first dispatches a tracking event built from decoded strings; other
 * positions send no event. It then clears the read flag at that position, both in the fragment's
 * prizeList and in the view model's config items. Finally it redraws that row, shows the
 * TURNTABLE_EXTRA gold dialog and asks the view model to refresh its config.
 */
package app.ui.lottery

import android.view.View
import app.adapter.base.recycler.quick.listener.ItemChildClickListener
import app.debug.EventDispatcher
import support.text.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.oo00OOOO.o000OOO

class ItemClickHandler(
    val fragment: LotteryFragment
) : ItemChildClickListener {
    override fun onChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Clicks on any other child view id are ignored.
        when (view.id) {
            R.id.f85 -> {

                // Each branch sends one event whose map has exactly one entry.
                when (position) {
                    0 -> {
                        EventDispatcher.dispatch(
                            o000OOO.oOooo0O(byteArrayOf(), 162),
                            mapOf(
                                TextDecoder.decode(byteArrayOf(), 52) to TextDecoder.decode(byteArrayOf(), 130)
                            )
                        )
                    }

                    1 -> {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 11),
                            mapOf(
                                o000OOO.oOooo0O(byteArrayOf(), 220) to o000OOO.oOooo0O(byteArrayOf(), 134)
                            )
                        )
                    }

                    2 -> {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 112),
                            mapOf(
                                o000OOO.oOooo0O(byteArrayOf(), 214) to o000OOO.oOooo0O(byteArrayOf(), 233)
                            )
                        )
                    }
                }

                // prizeList must hold an entry at this position, or the indexing throws.
                fragment.prizeList[position].read = false
                adapter.notifyItemChanged(position)

                fragment.showGoldDialog(GoldType.TURNTABLE_EXTRA)
                // The same position indexes the config items, so the two lists are expected to
                // line up. A null config value or null items skips the change.
                fragment.viewModel5.config.getValue()?.items?.get(position)?.read = false
                // Called after the in-place change, so the refresh reflects the cleared flag.
                fragment.viewModel5.refreshConfig()
            }
        }
    }
}
