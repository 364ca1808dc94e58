/*
 * Splash page that inflates its layout through data binding, plays a Lottie composition, shows a
 * popup when the image is tapped, animates a text view, and loads a sized ad into its container.
 * Most of the wiring happens in onActivityCreated. The popup is built only after the image view
 * has been laid out. The text animation follows the view lifecycle's start and destroy events. Ad
 * status changes go to StateChangeConsumer.
 */
package app.ui.page.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ad.manager.core.AdManager
import view.host.ViewHostFactory
import app.ad.lifecycle.BatteryMonitor
import app.arch.lifecycle.SimpleLifecycleObserver
import app.clock.ClockWidget
import app.effect.text.AnimationHolder
import app.framework.addLifecycleObserver
import app.framework.core.lottie.loader.CompositionRequest
import app.framework.core.lottie.loader.CompositionScope
import app.framework.core.view.base.page.BaseFragment
import app.codec.StringCodec
import app.startup.databinding.SplashBinding
import app.ui.page.dialog.PopupDialog
import app.util2.LogUtils
import com.xandroidmw.zxctsoptic.R
import io.reactivex.rxjava3.kotlin.subscribeBy

class SplashFragment : BaseFragment<SplashBinding>() {

    /**
     * Taken from the activity's ViewModelProvider, so the ClockWidget instance is shared with the
     * host activity. Lazy creation waits until first use in onActivityCreated, when an activity is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[ClockWidget::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return DataBindingUtil.inflate(inflater, R.layout.kt2, container, false)
    }

    override fun onLoadAnim() {
        // Each byte is XOR-chained with the one before it; the first uses a fixed key.
        val bytes = byteArrayOf()
        for (index in 19 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 63).toByte()
        val request = CompositionRequest(String(bytes, Charsets.UTF_8), "")
        // attach ties the composition load to the fragment's lifecycle owner, and each emitted
        // composition is set on the binding's Lottie view.
        CompositionScope(request).attach(getLifecycleOwner()).subscribeBy(onNext = { comp ->
            binding.lottieView.setComposition(comp)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogUtils.logMessage(StringCodec.decode(byteArrayOf(), 220))

        val imageView = binding.imageView
        // Posting delays popup setup until the image view has been laid out. The context check
        // skips setup if the fragment has detached by then, where requireContext would throw.
        imageView.post {
            if (imageView == null) return@post
            val host = this@SplashFragment
            if (host.context == null) return@post
            val builder = PopupDialog.PopupBuilder().apply {
                cancelable = false
                context = host.requireContext()
                title = null
                layout = R.layout.jo4
                useBackground = true
                animator = DialogBinder(host)
                onDismissListener = PopupDismissListener(imageView)
            }
            // The builder is created once, before the click listener is set, so PopupClickListener
            // receives a builder that has already been built.
            builder.create()

            imageView.setOnClickListener(PopupClickListener(builder, imageView))
        }

        binding.setViewModel(viewModel)

        BatteryMonitor.observe(viewLifecycleOwner, ProgressObserver(this))

        val controller = AnimationHolder().apply {
            duration = 2800L
        }
        // The text animation starts on each onStart of the view lifecycle and is cancelled on
        // onDestroy. The safe call covers an animator that was never created.
        viewLifecycleOwner.lifecycle.addLifecycleObserver(object : SimpleLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                controller.start(binding.textView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                controller.animator?.cancel()
            }
        })
        val adManager = AdManager.getInstance()
        // Each byte is XOR-chained with the one before it; the first uses a fixed key.
        val bytes = byteArrayOf()
        for (index in 11 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 92).toByte()
        val adUnitId = String(bytes, Charsets.UTF_8)
        // The ad is rendered into the binding's container through a view host, and
        // StateChangeConsumer handles the resulting status callbacks.
        adManager.loadAdWithSize(
            adUnitId,
            ViewHostFactory.create(binding.container),
            this,
            PageViewHolder(),
            callback = StateChangeConsumer(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated and onStart, so this text is in place before
        // the animation controller first runs on it.
        binding.textView.setText(StringCodec.decode(byteArrayOf(), 212))
    }

    override fun initData() {}

    companion object
}
