/*
 * Shows a gold-reward dialog that renders the amount as styled text and on the gold view, loads an
 * ad into a frame and runs a four-tick countdown. newInstance writes the amount into the arguments
 * bundle, and onActivityCreated reads it back under the same decoded key before it wires the click
 * and layout listeners. An Rx interval produces the countdown ticks and delivers them to
 * CountdownUpdater on the main thread. The subscription is held in a CompositeDisposable that
 * onDestroyView disposes and drops.
 */
package app.ad.dialog2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.dialog.AdShower
import app.cache.expiry.LottieOverlay
import app.strings.codec.table.bytes.ByteStringDecoder
import app.debug.EventDispatcher
import app.strings.lookup.codes.decoder.StringDecoder
import app.databinding.RewardDialogBinding as IoDispatcherHolder
import com.xandroidmw.zxctsoptic.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RewardDialogFragment : BaseBindingDialogFragment<IoDispatcherHolder>() {
    var goldAmount = 0f
    /**
     * This holds a Lazy wrapper rather than a delegated value, so callers read model.value to
     * create the overlay.
     */
    val model = lazy {
        LottieOverlay()
    }

    private var disposable: CompositeDisposable? = null
    companion object {
        fun newInstance(gold: Float) = RewardDialogFragment().apply { arguments = Bundle().apply { putFloat(StringDecoder.decode(byteArrayOf(), 11), gold) } }
    }

    fun clearBindings() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 179))
        binding.goldView.setTag(R.id.dr7, this)

        // Falls back to 0 when the arguments or the key are missing.
        goldAmount = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 11), 0f) ?: 0f
        // For 1.5 gold, the text becomes "+1.5元".
        val str = SpannableString(buildString {
            append('+')
            append(goldAmount)
            append('元')
        })
        // enlarge the text from the marker to the end
        val pos = str.indexOf(ByteStringDecoder.decode(byteArrayOf(), 80))
        // The true flag makes 20 a size in dip.
        str.setSpan(AbsoluteSizeSpan(20, true), pos, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.amountText.text = str
        binding.dismissView.setOnClickListener(DismissClickListener2(this))
        binding.closeView.setOnClickListener(DismissClickListener(this))
        binding.closeView.addOnLayoutChangeListener(DialogLayoutChangeListener(this))

        AdShower.instance.loadAd(
            ByteStringDecoder.decode(byteArrayOf(), 44),
            binding.adFrame, this, callback = AdStatusHandler(this)
        )

        binding.goldView.setGoldNum(goldAmount)

        // An existing container is reused, and a new one is made only after onDestroyView has
        // cleared it.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }

        // take(4) ends the stream after ticks 0 to 3, and observeOn keeps the view updates on the
        // main thread.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(4L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CountdownUpdater(this, 4L)))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending ticks so that none arrive after the view is destroyed.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): IoDispatcherHolder {
        return IoDispatcherHolder.inflate(inflater, parent, false)
    }
}
