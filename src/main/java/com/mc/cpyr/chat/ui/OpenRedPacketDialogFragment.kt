/*
 * A dialog fragment, reachable through its ARouter path, shows a red packet's title and sender
 * image and reports whether the user opened or closed it. The caller must set redPacket before the
 * fragment's activity is created, because onActivityCreated reads it, while onResultCallback may
 * stay null. Tapping the packet image or the close button dismisses the dialog, allowing state
 * loss, and then passes the matching action code to the callback. A Lottie overlay is placed over
 * the packet image at once if the image is already laid out, or else after its first layout pass.
 */
package com.mc.cpyr.chat.ui

import app.overlay.view.LottieOverlay
import core.base.common.lib.app.holder.BaseAppHolder
import app.base.dialog.BaseDialogFragment
import app.log.ErrorTracker
import core.chat.module.main.databinding.DialogOpenRedPacketBinding
import app.message.model.MessageViewModel
import core.imaging.engine.load.resource.bitmap.CircleTransformation
import core.media.image.loader.ImageLoader
import app.debug.EventDispatcher
import app.security.strings.codec.impl.StringCipher
import app.strings.lookup.codes.decoder.StringDecoder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import core.imaging.engine.load.resource.bitmap.DownsampleStrategy

@Route(path = "/chat/fragment/chat/award")
class OpenRedPacketDialogFragment(var showHint: Boolean = false) : BaseDialogFragment() {

    /**
     * Assigned in onCreateDataBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogOpenRedPacketBinding

    /**
     * Must be assigned before onActivityCreated runs, or reading sender and title there throws.
     */
    lateinit var redPacket : MessageViewModel
    /**
     * Receives OPEN_ACTION_OPEN or OPEN_ACTION_CLOSE once per tap, after the dialog has been
     * dismissed.
     */
    var onResultCallback: ((Int) -> Unit)? = null

    /**
     * A transparent background leaves only the layout's own drawing visible around the dialog
     * content.
     */
    override fun getDialogBackground(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    protected override fun onCreateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DialogOpenRedPacketBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.redPacketImage.setOnClickListener(View.OnClickListener { view ->
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 235))
            dismissAllowingStateLoss()
            if (onResultCallback != null) onResultCallback!!.invoke(OPEN_ACTION_OPEN)
        })
        binding.closeButton.setOnClickListener(View.OnClickListener { view ->
            dismissAllowingStateLoss()
            if (onResultCallback != null) onResultCallback!!.invoke(OPEN_ACTION_CLOSE)
        })

        // Load the sender image; an empty address clears the view
        val avatarImage = binding.avatarImage
        // The sender field is used as the image address passed to the loader.
        val avatarUrl = redPacket.sender
        // Because circle is false, the default transform branch below is the one taken.
        val circle: Boolean? = false
        if (avatarUrl.isNullOrEmpty()) {
            avatarImage.setImageDrawable(null)
        } else {
            // Binding the loader to the view can throw; the error is logged and the image is left
            // unloaded instead of crashing.
            val requests = try {
                ImageLoader.with(avatarImage)
            } catch (e: Throwable) {
                ErrorTracker.error("bind glide with view error. ${e.message}")
                null
            }
            if (requests != null) {
                val request = requests.asDrawable().load(avatarUrl)
                val builder = if (circle == true) {
                    request.transform(DownsampleStrategy.Ooooo00, CircleTransformation())
                } else {
                    request.defaultTransform()
                }
                builder.into(avatarImage)
            }
        }
        binding.titleView.text = redPacket.title

        if (showHint) {
            EventDispatcher.dispatch(StringCipher.decode(byteArrayOf(), 161))
        }
        val redPackerImage = binding.redPacketImage
        // Positions are valid only once the view has been laid out and no new layout is pending;
        // otherwise the overlay would be placed from stale coordinates.
        if (redPackerImage.isLaidOut && !redPackerImage.isLayoutRequested) {
            LottieOverlay(
                StringDecoder.decode(byteArrayOf(), 116),
                StringDecoder.decode(byteArrayOf(), 112)
            ).addOverlay(
                binding.rootLayout, binding.redPacketImage, -130, 150,
                (BaseAppHolder.baseAppComponent.context().resources.displayMetrics.density * 50.0f + 0.5f).toInt()
            )
        } else {
            // Wait for the first layout before placing the overlay
            redPackerImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the overlay is added only once, even though later layout
                    // passes would call this again.
                    view.removeOnLayoutChangeListener(this)
                    // Converts 50 dp to pixels with rounding, e.g. density 2.75 gives 137.5 + 0.5
                    // = 138.
                    LottieOverlay(
                        StringCipher.decode(byteArrayOf(), 93),
                        StringCipher.decode(byteArrayOf(), 119)
                    ).addOverlay(
                        binding.rootLayout, binding.redPacketImage, -130, 150,
                        (50.0f * BaseAppHolder.baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt()
                    )
                }
            })
        }
    }

    /**
     * Result codes passed to onResultCallback: 1 when the packet image is tapped, 2 when the close
     * button is tapped.
     */
    companion object {
        const val OPEN_ACTION_OPEN = 1
        const val OPEN_ACTION_CLOSE = 2
    }

    /**
     * Left empty, so finishing does no extra work here.
     */
    override fun onFinish() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
