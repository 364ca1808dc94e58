/*
 * Shows the result popup screen from the activity-scoped PopupScenesViewModel. bindState fills the
 * views only when popupRouter is an ApkUselessPopupScenes; otherwise it reports false to
 * pendingCallback and clears it. For that scene it copies the title, description and button text
 * from the router's delegate and shows up to four task items in a four-column grid. It also
 * anchors a finger animation on the action button, either at once or through LayoutReadyListener
 * after layout. ButtonClickListener and onDestroyView use the same lazily created FingerHelper and
 * fingerView.
 */
package app.ui.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ResultAdapter
import app.auth.result.Callback
import app.base.BaseFragment
import app.databinding.ResultLayoutBinding
import androidx.lifecycle.ViewModelProvider
import app.popup.apkcleanup.ApkUselessPopupScenes
import app.popup.model.ResultItem
import app.popup.task.PopupScenesViewModel
import app.ui.popup.result.adapter.ImageItemDelegate
import app.strings.lookup.codes.decoder.StringDecoder
import support.text.TextDecoder
import com.tz.scenes.utils.FingerHelper

class ResultFragment : BaseFragment() {
    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 95)
        }
    }
    
    override fun createDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) : ViewDataBinding {
        return ResultLayoutBinding.inflate(
            inflater,
            container,
            false
        )!!
    }
    
    override fun bindState() {
        val tmp = this.viewModel.popupRouter
        if (tmp !is ApkUselessPopupScenes) {
            val callback = this.pendingCallback
            if (callback != null) {
                callback.onResult(this, false)
            }
            this.pendingCallback = null
        } else {
            this.binding.titleView.text = this.viewModel.popupRouter
                .delegate.title
            this.binding.descriptionView.text = this.viewModel.popupRouter
                .delegate.description
            this.binding.actionButton.text = this.viewModel.popupRouter
                .delegate.buttonText
            val tmp2: View = this.binding.actionButton
            val tmp3 = this.binding.actionButton
            // the finger animation is anchored only once the button has been laid out
            if (tmp2.isLaidOut && !tmp2.isLayoutRequested) {
                // Same visibility check as LayoutReadyListener, so no animation is added to a
                // hidden fragment.
                if (this.isVisible) {
                    val tmp4 = this.fingerHelperLazy.value.addLottieAnimation(
                        this.binding.fingerLayout,
                        this.binding.actionButton,
                        size = 130.0F
                    )
                    this.fingerView = tmp4
                }
            } else {
                tmp3.addOnLayoutChangeListener(LayoutReadyListener(this))
            }
            val tmp5 = tmp.taskList
            if (tmp5 != null) {
                // The adapter is attached only on the first bind, and later binds reuse it.
                if (this.binding.resultList.adapter == null) {
                    val tmp6 = this.adapter
                    this.binding.resultList.adapter = tmp6
                }
                // Lists of four or more items are cut to their first four, so six tasks show items
                // 0 to 3, while shorter lists are passed whole.
                val tmp7 = if (tmp5.size >= 4) {
                    tmp5.subList(0, 4)
                } else tmp5
                this.adapter.submitList(tmp7)
                this.adapter.notifyDataSetChanged()
            }
        }
        // Runs in both branches, so the grid manager and click listener are set even after the
        // callback was told false.
        val tmp8 = this.binding.resultList
        tmp8.layoutManager = GridLayoutManager(this.requireContext(), 4)
        this.binding.actionButton.setOnClickListener(ButtonClickListener(this))
    }

    override fun onReset() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView is still null here if the animation was never added.
        this.fingerHelperLazy.value.removeFromParent(this.fingerView)
    }

    /**
     * Scoped to the activity, so this fragment shares the view model with others that use the same
     * activity.
     */
    val viewModelLazy: Lazy<PopupScenesViewModel> = lazy {
        (ViewModelProvider(this.requireActivity())
            .get(PopupScenesViewModel::class.java) as PopupScenesViewModel)
    }
    val adapterLazy: Lazy<ResultAdapter> = lazy {
        ResultAdapter().apply {
            register(
                ResultItem::class,
                ImageItemDelegate()
            )
        }
    }
    val fingerHelperLazy = lazy {
        (FingerHelper(
            StringDecoder.decode(byteArrayOf(), 6),
            TextDecoder.decode(byteArrayOf(), 106),
            true,
            this
        ))
    }

    /**
     * Set from outside this class, told false for other scenes or true on a button tap, and
     * cleared after either call.
     */
    var pendingCallback: Callback<Fragment, Boolean>? = null
    var fingerView: View? = null
    val viewModel: PopupScenesViewModel
        get() = this.viewModelLazy.value
    val binding: ResultLayoutBinding
        get() = this.getDataBinding() as ResultLayoutBinding
    val adapter: ResultAdapter
        get() = this.adapterLazy.value
}
