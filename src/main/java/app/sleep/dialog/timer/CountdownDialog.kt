/*
 * Shows a transparent card dialog that counts down on screen and then closes itself with a
 * positive result. Once the activity is created, it subscribes to a CountdownTimer bound to this
 * fragment, which emits on an I/O thread while the ticks are handled on the main thread. Each tick
 * rewrites the card's title text until a later tick dismisses the dialog.
 */
package app.sleep.dialog.timer

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.util.concurrent.TimeUnit
import app.binding.main.CardBindingBase
import app.bounce.countdown.CountdownTimer
import app.base.dialog.BaseDialogFragment
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import oO0O0O0.oo00OOOO.o000OOO

class CountdownDialog : BaseDialogFragment() {

    override fun onDialogShown() {}

    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            o000OOO.oOooo0O(byteArrayOf(), 217)
        }
    }

    override fun getThemeResId(): Int {
        return -1
    }

    override fun getAnimationResId(): Int {
        return -1
    }

    override fun createBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        // Kept in the field so onActivityCreated can reach the views; reading binding before
        // createBinding runs throws UninitializedPropertyAccessException.
        binding = CardBindingBase.inflate(inflater, container, false)
        return binding
    }

    lateinit var binding: CardBindingBase

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val disposable = CountdownTimer(this).countdown(TimeUnit.SECONDS, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // ticks 0..2 show the remaining count, tick 3 shows the final text, later ticks close the dialog
        disposable.subscribeBy(onNext = { aLong ->
            if (0L <= aLong && 2L >= aLong) {
                // Tick 0 shows 3, tick 1 shows 2 and tick 2 shows 1, from 5 - tick - 2.
                binding.titleText.text = (5 - aLong - 2).toString()
            } else {
                if (3L == aLong) {
                    // The final text switches to a fixed 18dp size, and that size stays for the
                    // rest of the dialog's life.
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    binding.titleText.text = Base64Decryptor.decodeBase64(byteArrayOf(), 186)
                } else {
                    // Reports the positive button result before closing; dismissAllowingStateLoss
                    // lets the dismissal go through even after state has been saved.
                    dismissWithResult(DialogInterface.BUTTON_POSITIVE)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
