package app.chat.home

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
        oO0Ooo.o0oo0000.o0oo0000.oOoOo00.oO000O0o_2.Oooo(
            RedPackDetailFragment(false).showForResult(
                fragment.childFragmentManager, 
                Base64Decryptor.decrypt(byteArrayOf(), 213)
            ),
            null, null, InsertRangeHandler(fragment), 3
        )

        fragment.viewModel.addOrUpdate(data, true)
        
        val adapter = fragment.adapter
        val item = data.apply { 
            readState.set(MsgReadState.CLICK.state) 
        }
        
        if (pos < adapter.data.size) {
            adapter.data[pos] = item
            adapter.notifyItemChanged(pos + 0)
        }
    }
}
