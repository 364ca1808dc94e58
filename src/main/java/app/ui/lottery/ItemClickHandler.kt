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
import oO0Ooo.o0oo0000.o0oo0000.o0OOO000.oooo0O0

class ItemClickHandler(
    val fragment: LotteryFragment
) : ItemChildClickListener {
    override fun onChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.f85 -> {

                when (position) {
                    0 -> {
                        EventDispatcher.dispatch(
                            o000OOO.oOooo0O(byteArrayOf(), 162),
                            oooo0O0.o00OOoo(
                                TextDecoder.decode(byteArrayOf(), 52) to TextDecoder.decode(byteArrayOf(), 130)
                            )
                        )
                    }

                    1 -> {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 11),
                            oooo0O0.o00OOoo(
                                o000OOO.oOooo0O(byteArrayOf(), 220) to o000OOO.oOooo0O(byteArrayOf(), 134)
                            )
                        )
                    }

                    2 -> {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 112),
                            oooo0O0.o00OOoo(
                                o000OOO.oOooo0O(byteArrayOf(), 214) to o000OOO.oOooo0O(byteArrayOf(), 233)
                            )
                        )
                    }
                }

                fragment.prizeList[position].read = false
                adapter.notifyItemChanged(position)

                fragment.showGoldDialog(GoldType.TURNTABLE_EXTRA)
                fragment.viewModel5.config.Oooooo0()?.items?.get(position)?.read = false
                fragment.viewModel5.refreshConfig()
            }
        }
    }
}
