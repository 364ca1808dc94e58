/*
 * Drives a detail screen from a PopupScenesViewModel shared across the activity: a status line on
 * top and a list below. setupViews logs an event named by the view model's popup config and sets
 * the first status text. It then launches a ShowTaskLambda whose boolean result reaches
 * resultCallback once, and wires three LiveData observers: adResult rewrites the status,
 * eventQueue fills the list and adCount refreshes one row. The adapter is built lazily and
 * attached only when the first list arrives.
 */
package app.feed.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.result.Callback
import com.core.android.ui.base.fragment.BaseFragment
import app.crypto.base64.Base64Decryptor
import com.drakeet.multitype.MultiTypeAdapter
import com.xandroidmw.zxctsoptic.R
import com.xandroidmw.zxctsoptic.analytics.EventTracker
import com.xandroidmw.zxctsoptic.databinding.DetailBinding
import app.cache.dao.Filter2
import app.popup.task.PopupScenesViewModel
import app.popup.task.ShowTaskLambda
import app.ui.popup.result.adapter.StatusItemDelegate
import kotlinx.coroutines.launch

class DetailFragment : BaseFragment<DetailBinding>() {
    /**
     * Receives this fragment and the task's boolean result, then is set back to null, so it must
     * be assigned before the launched task completes.
     */
    var resultCallback: Callback<Fragment, Boolean>? = null

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance; first use needs the fragment attached.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    /**
     * Only Filter2 has a delegate registered, so any other item type in the list has none.
     */
    val adapter: MultiTypeAdapter by lazy {
        val r = MultiTypeAdapter()
        r.register(Filter2::class, StatusItemDelegate())
        r
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailBinding {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return DataBindingUtil.inflate<DetailBinding>(inflater, R.layout.jjc, container, false)
    }

    override fun setupViews() {
        EventTracker.trackEvent(
            viewModel.popupConfig.eventName,
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 11) to Base64Decryptor.decrypt(byteArrayOf(), 179))
        )
        val statusText = binding.statusText
        // each byte is xor-ed with the one before it, the first one with a fixed key
        val bytes = byteArrayOf()
        // Walking from the top index down lets each step read its neighbour before that neighbour
        // is rewritten.
        for (i in 23 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 125).toByte()
        statusText.text = String(bytes, Charsets.UTF_8) + Base64Decryptor.decrypt(byteArrayOf(), 189)
        val vm = viewModel
        // The consumer forwards the task's result to resultCallback and then clears it.
        val task = ShowTaskLambda(vm, OneShotBooleanConsumer(this), null)
        vm.viewModelScope.launch(block = task)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
        // All three observers are tied to the view lifecycle, so they stop with the view and are
        // registered again whenever setupViews runs for a new view.
        viewModel.adResult.observe(this.viewLifecycleOwner, StatusTextObserver(this))
        viewModel.eventQueue.observe(this.viewLifecycleOwner, ListObserver(this))
        viewModel.adCount.observe(this.viewLifecycleOwner, PositionChangeObserver(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun clear() {

    }


    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            Base64Decryptor.decrypt(byteArrayOf(), 99)
        }
    }
}
