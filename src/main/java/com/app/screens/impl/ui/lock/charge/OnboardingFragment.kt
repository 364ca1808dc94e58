/*
 * Shows the battery-charge screen and binds it to a `ClockWidget` view model shared with the
 * hosting activity. After the view is created, the tip text is set. `onActivityCreated` then sets
 * up, in order: a popup on the more icon (built on a posted callback), the view-model binding and
 * a refresh in a coroutine, and a tip animation tied to the view lifecycle. It also adds an
 * optional child fragment into the container, observes shared state, and runs an Rx chain whose
 * result arrives on the main thread. Every `binding` cast to `BatteryChargeScreenBinding` holds
 * only because `createBinding` inflates that binding type.
 */
package com.app.screens.impl.ui.lock.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.anim.view.ObjectAnimatorHolder
import com.app.screens.databinding.BatteryChargeScreenBinding
import app.battery.charge.lock.DismissEnableListener
import app.lock.help.forceshow.LoggerRegistry
import app.clock.ClockWidget
import com.base.ui.common.view.fragment.BaseFragment
import com.base.util.LifecycleBinder
import com.base.util.data.repo.ItemFlatMapper
import com.base.util.data.repo.ItemOperator
import com.base.util.data.repo.ResultConsumer
import com.base.util.data.repo.SharedState
import com.base.util.data.repo.SourceFlatMapper
import app.auth.fragment.AuthFragment
import com.lifecycle.observer.ViewLifecycleObserver
import com.qq.e.R
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder
import com.app.R as AppR

class OnboardingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity get one shared instance. Lazy
     * lookup means first use must happen while attached, since `requireActivity` throws otherwise.
     */
    private val viewModel: ClockWidget by lazy {
        ViewModelProvider(requireActivity()).get(ClockWidget::class.java)
    }

    /**
     * Passing false leaves attaching the root view to the fragment framework rather than to
     * `group`.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<BatteryChargeScreenBinding>(
            inflater, AppR.layout.battery_charge_screen, group, false
        )
    }

    override fun initView() {}

    override fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as BatteryChargeScreenBinding).tvTip.text = StringDecoder.decode(byteArrayOf(), 220)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Popup for the icon, built from the view's message queue.
        val moreView = (binding as BatteryChargeScreenBinding).ivMore
        // The block runs later from the view's message queue, so `context?.let` skips the popup
        // setup if the fragment was detached by then.
        moreView.post {
            val target = moreView
            if (target != null) {
                context?.let { ctx ->
                    val controller = DismissEnableListener().apply {
                        contentView = null
                        layoutRes = AppR.layout.battery_charge_popup
                        context = ctx
                        actionListener = PopupActionListener(this@OnboardingFragment)
                        matchParent = true
                        dismissListener = FinishDialogListener(target)
                        focusable = false
                        build()
                    }
                    // The icon's click listener gets both the built controller and the icon.
                    target.setOnClickListener(ToggleClickListener(controller, target))
                }
            }
        }

        // View model binding and refresh.
        (binding as BatteryChargeScreenBinding).setViewModel(viewModel)
        // `lifecycleScope` follows the fragment, not its view, so the refresh is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.refreshTime()
        }

        // Logs a decoded message, then animates the tip text while the view lifecycle runs.
        val logger = LoggerRegistry.logger()
        val bytes = byteArrayOf()
        var index = 26
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 140).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        val holder = ObjectAnimatorHolder()
        holder.duration = 2800L
        // Starting in `onStart` restarts the animation each time the view becomes visible again.
        // Cancelling in `onDestroy` stops the animator from driving `tvTip` after the view is
        // gone; the safe call skips this if no animator was created.
        LifecycleBinder.bind(viewLifecycleOwner.lifecycle, object : ViewLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                holder.start((binding as BatteryChargeScreenBinding).tvTip)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                holder.animator?.cancel()
            }
        })

        // Child fragment supplied by the provider, if any.
        val nested = AuthFragment.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 194))
        // When the provider returns null, no child is added. `commit` schedules the add rather
        // than running it at once.
        if (nested != null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.container, nested, Base64Decryptor.decodeBase64(byteArrayOf(), 218))
                commit()
            }
        }

        // Bound to `viewLifecycleOwner`, the observer is removed with the view, so a recreated
        // view does not stack a second observer.
        SharedState.liveData.observe(viewLifecycleOwner, SharedStateObserver(this))

        // The `subscribeOn` nearest the source decides where subscription starts, so the work
        // begins on `io`. With `delayErrors` false and unbounded concurrency, all inner sources
        // run together and the first error ends the stream. Results reach `ResultConsumer` on the
        // main thread.
        Flowable.just(1).flatMap(SourceFlatMapper.INSTANCE).subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap(ItemFlatMapper.INSTANCE, false, Int.MAX_VALUE)
            .oOOo0Oo(ItemOperator.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer.INSTANCE)
    }

    companion object {
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (6 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
