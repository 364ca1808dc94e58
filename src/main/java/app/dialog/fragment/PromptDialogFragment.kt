/*
 * Shows a white, rounded dialog whose title and subtitle depend on a boolean given at creation,
 * and closes it when its button is tapped. Callers build it through newInstance or create, which
 * store the flag in the arguments bundle. The base class then asks for the background, the binding
 * view and the size. onActivityCreated reads the flag back under the same decoded key to fill in
 * the text.
 */
package app.dialog.fragment

import app.ui.binding2.ButtonTextBaseBinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.feature.main.common.optional.Absent
import app.feature.main.common.optional.Present

import app.strings.lookup.codes.decoder.StringDecoder

import app.crypto.base64.Base64Decryptor

import util.android.ui.metrics.DimensionUtils

import app.base.dialog.BaseDialogFragment
import app.base.lib.core.view.drawable.shape.RoundedRectDrawable

class PromptDialogFragment : BaseDialogFragment() {

    /**
     * Set by createBindingView, and it must be set before onActivityCreated reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonTextBaseBinding

    companion object {
        // Both strings are decoded when the class loads and then discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 87)
            StringDecoder.decode(byteArrayOf(), 102)
        }

        fun newInstance(loggedIn: Boolean): PromptDialogFragment {
            val args = Bundle().apply {
                // The key must match the one read in onActivityCreated, so changing one of them
                // means changing both.
                putBoolean(Base64Decryptor.decodeBase64(byteArrayOf(), 71), loggedIn)
            }
            return PromptDialogFragment().apply { arguments = args }
        }

        fun create(loggedIn: Boolean): PromptDialogFragment = newInstance(loggedIn)
    }

    override fun onDismissed() {
        // no-op
    }

    override fun createBackground(): Drawable {
        return RoundedRectDrawable(context, Color.WHITE).apply {
            // The 10 dp radius is converted to pixels only when a context exists; otherwise the
            // drawable keeps its default radius.
            this@PromptDialogFragment.context?.let { setCornerRadius(DimensionUtils.dpToPx(it, 10)) }
        }
    }

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ButtonTextBaseBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * With no context, the raw 316 is used as a pixel count instead of 316 dp.
     */
    override fun getDialogHeight(): Int = context?.let { DimensionUtils.dpToPx(it, 316) } ?: 316

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A true flag gives Absent, which shows the subtitle and sets one title. A false flag or
        // missing arguments hide the subtitle and set the other title in the else branch, then
        // give Present, so the when does nothing more.
        when (val mode = if (arguments?.getBoolean(Base64Decryptor.decodeBase64(byteArrayOf(), 71)) == true) {
            Absent
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.titleText.text = Base64Decryptor.decodeBase64(byteArrayOf(), 23)
            Present(Unit)
        }) {
            is Present<*> -> {}
            Absent -> {
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.text = Base64Decryptor.decodeBase64(byteArrayOf(), 45)
            }
        }
        binding.actionButton.setOnClickListener {
            // Allowing state loss lets the tap still dismiss the dialog after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
