/*
 * Opens a red packet row when run. It stores the item in RedPackStore before showing a
 * RedPackDetailFragment for a result, sends each result to an InsertRangeHandler, then updates the
 * view model and marks the row clicked.
 */
package app.chat.home

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.base.store.RedPackStore
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import com.mc.cpyr.rgp.model.data.MsgReadState

class RedPackOpenTask(val params: RedPackOpenParams) : Runnable {
    override fun run() {
        val fragment = params.fragment;
        val data = params.item;
        val pos = params.position;
        val refresh = params.flag;
        
        val logFlag = HomeFragment.DEFAULT_FLAG;

        val store = RedPackStore.getInstance()
        store.put(StringDecoder.decode(byteArrayOf(), 248), data)

        // The dialog's result is handed to InsertRangeHandler
        (
            RedPackDetailFragment(false).showForResult(
                fragment.childFragmentManager, 
                Base64Decryptor.decrypt(byteArrayOf(), 213)
            )
            ).subscribeBy(onNext = InsertRangeHandler(fragment)
        )

        fragment.viewModel.addOrUpdate(data, true)
        
        val adapter = fragment.adapter
        val item = data.apply { 
            readState.set(MsgReadState.CLICK.state) 
        }
        
        // A position past the end of the adapter's data skips the row update, though the store and
        // view model are already updated.
        if (pos < adapter.data.size) {
            adapter.data[pos] = item
            adapter.notifyItemChanged(pos + 0)
        }
    }
}
