/*
 * A dialog asking for consent to the agreements, shown at 80% of the screen width, that back
 * presses and outside taps cannot close. createBinding inflates the layout and wires both buttons.
 * onActivityCreated then links the content text through the activity-scoped AgreementViewModel and
 * logs the display. Confirm logs, sets a positive result, stores the agreement time and starts
 * LauncherProxy; cancel logs and sets a negative result, and both then dismiss. binding is
 * assigned only in createBinding, so onActivityCreated depends on that having run first.
 */
package app.ad.model2

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.common.util.ScreenUtils
import app.base.dialog.BaseDialogFragment
import app.base.KeyValueStore
import app.crypto.base64.Base64Decryptor
import app.databinding.WelcomeConfirmBinding
import app.debug.EventDispatcher
import app.prefs2.PrefsStore
import app.sdk.config.LauncherProxy
import kotlin.math.roundToInt
import app.strings.lookup.codes.decoder.StringDecoder

class WelcomeConfirmDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so the dialog shares one instance with its host; it is created
     * lazily on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[AgreementViewModel::class.java]
    }
    lateinit var binding: WelcomeConfirmBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        binding.confirmButton.setOnClickListener {
            EventDispatcher.dispatch(
                Base64Decryptor.decodeBase64(byteArrayOf(), 176),
                mapOf(StringDecoder.decode(byteArrayOf(), 241) to StringDecoder.decode(byteArrayOf(), 129))
            )
            setResult(DialogInterface.BUTTON_POSITIVE)
            // One timestamp is written to both stores so the two records match.
            val now = System.currentTimeMillis()
            PrefsStore.getInstance().saveAgreeTime(now)
            KeyValueStore.putLong(StringDecoder.decode(byteArrayOf(), 146), now)
            // Runs after both writes, so the consent time is already saved when startup begins.
            LauncherProxy.start()
            // Allowing state loss avoids an exception if the click arrives after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.dispatch(
                Base64Decryptor.decodeBase64(byteArrayOf(), 195),
                mapOf(
                    Base64Decryptor.decodeBase64(
                        byteArrayOf(),
                        110
                    ) to StringDecoder.decode(byteArrayOf(), 37)
                )
            )
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        // For example, a screen 1080 pixels wide gives a width of 864.
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.contentText.apply {
            // Spans are built over the text the layout already set, so the link targets must
            // appear in that string.
            text = viewModel.buildLinkedText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
        EventDispatcher.dispatch(
            StringDecoder.decode(byteArrayOf(), 49),
            mapOf(StringDecoder.decode(byteArrayOf(), 173) to StringDecoder.decode(byteArrayOf(), 62))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
