/*
 * Shows an ad in a dialog pinned to the top of the screen, with a close button that stays hidden
 * until a four-tick countdown ends. onActivityCreated starts the countdown and reports a show
 * event. It then asks AdShower to load the ad into binding.frame, with
 * AdDialogFragmentStatusHandler receiving status updates, and wires the close and confirm buttons.
 * Each button reports an event, sets result -2 and dismisses the dialog. The countdown
 * subscription sits in a CompositeDisposable that onDestroyView disposes and clears, so a
 * recreated view starts a fresh countdown.
 */
package app.ad.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.databinding.AdDialogBinding
import app.ad.dialog.AdShower
import app.crypto.base64.Base64Decryptor
import app.stat.event.track.EventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告展示
 */
class AdDialogFragment : BaseBindingDialogFragment<AdDialogBinding>() {

    /**
     * Created lazily on first use and nulled in onDestroyView. It holds the countdown subscription
     * so that the countdown stops with the view.
     */
    private var disposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hidden up front so the button cannot be tapped before the countdown's last tick.
        binding.close.visibility = View.GONE
        // interval emits 0, 1, 2 and 3, one second apart with the first at once, and take(4) then
        // ends the stream. The close button therefore appears on tick 3, about three seconds after
        // start.
        val countdown = 4L
        (disposable ?: CompositeDisposable().also { disposable = it }).add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(countdown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    // the close button shows up once the countdown has run out
                    binding.close.visibility = if (it == countdown - 1) View.VISIBLE else View.GONE
                })
        )

        EventReporter.report(
            Base64Decryptor.decrypt(byteArrayOf(), 51),
            mapOf(Pair(Base64Decryptor.decrypt(byteArrayOf(), 235), Base64Decryptor.decrypt(byteArrayOf(), 236)))
        )

        // Passes this fragment and the ad container binding.frame to the ad loader.
        AdShower.instance.loadAd(
            Base64Decryptor.decrypt(byteArrayOf(), 43),
            binding.frame,
            this,
            callback = AdDialogFragmentStatusHandler
        )

        binding.close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventReporter.report(
                    Base64Decryptor.decrypt(byteArrayOf(), 85),
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 40), Base64Decryptor.decrypt(byteArrayOf(), 126)))
                )

                // -2 is the same result that both buttons and DismissClickListener2 set before
                // dismissing.
                setResult(-2)
                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws when
                // the click lands after the fragment state has been saved.
                dismissAllowingStateLoss()
            }
        })

        binding.confirm.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 236),
                mapOf(Pair(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 164)))
            )
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its onNext never touches the binding of a destroyed view. Nulling
        // the field lets the next onActivityCreated build a new container, since a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog's window exists.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        return AdDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Runs one decrypt call when the class is first initialized and discards the result.
         */
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 180)
        }
    }

}
