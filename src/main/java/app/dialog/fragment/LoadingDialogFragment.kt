/*
 * Shows a full-screen loading dialog with a transparent background and no dimming, whose icon
 * spins without end. inflateBinding keeps the inflated binding so onActivityCreated can animate
 * its loadingIcon. onActivityCreated also registers the fragment through FragmentHelper and sets
 * the result -1 straight away. onStart then rewrites the window attributes so nothing behind the
 * dialog is darkened.
 */
package app.dialog.fragment

import app.ui.helper.FragmentHelper
import app.ui.binding2.RelativeItemBinding
import app.crypto.base64.Base64Decryptor
import app.base.dialog.BaseDialogFragment
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

class LoadingDialogFragment : BaseDialogFragment() {
    var binding: RelativeItemBinding? = null
    override fun dialogWidth(): Int {
        return -1
    }

    override fun dialogHeight(): Int {
        return -1
    }

    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onPopShown() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inflated = RelativeItemBinding.inflate(
            inflater,
            container,
            false
        )
        // Stored because onActivityCreated reaches loadingIcon through this field, not through the
        // return value.
        binding = inflated
        return inflated
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentHelper.attach(this)
        // The result is set as soon as the activity is created, before the spinner starts, with -1
        // as the value.
        setResult(-1)
        val animator =
            ObjectAnimator.ofFloat(binding?.loadingIcon, Base64Decryptor.decodeBase64(
                ByteArray(0),
                74
            ), *floatArrayOf(0.0f, 360.0f))
        // Each turn takes 2500 ms, and repeatCount -1 (ValueAnimator.INFINITE) makes it repeat
        // with no end; nothing in this class cancels it.
        animator.duration = 2500
        animator.repeatCount = -1
        animator.start()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // flags is replaced by FLAG_DIM_BEHIND alone, so any flags set earlier are dropped; with
        // dimAmount 0 nothing behind is darkened.
        params?.dimAmount = 0.0f
        params?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = params
    }

    companion object {
        init {
            // Decoded once at class load; the result is not used
            Base64Decryptor.decodeBase64(ByteArray(0), 80)
        }
    }
}
