/*
 * Shows a two-button dialog where either button dismisses it and then reports 1 or 2 through
 * callback. The caller sets result, hasData and firstLoad beforehand, because onActivityCreated
 * reads them only once to choose between a title/subtitle layout and a hint/message layout built
 * from the prize award. Once the first button is laid out, a Lottie overlay is attached over it,
 * and any overlay added earlier is removed first.
 */
package app.chat.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.dialog.BaseDialogFragment
import app.base.util.ScreenUtils
import app.cache.model.Prize
import app.chat.databinding.DialogChoiceBinding
import app.strings.codec.table.bytes.ByteStringDecoder
import app.data.snapshot.ViewModelHolder
import app.overlay.view.LottieOverlay
import app.util3.DensityUtils
import com.xandroidmw.zxctsoptic.R
import common.util.DisplayUtils
import kotlin.random.Random
import app.strings.lookup.codes.decoder.StringDecoder

class ChoiceDialog : BaseDialogFragment() {

    /**
     * Receives 1 for the first button or 2 for the second, after dismissal has started; when null,
     * taps only close the dialog.
     */
    var callback: ((Int) -> Unit)? = null
    /**
     * Chooses the layout: true shows title and subtitle, false shows hint and message; it is
     * ignored when result is null.
     */
    var hasData: Boolean = false
    var result: Prize? = null

    private val viewModel by lazy { ViewModelProvider(this).get(ViewModelHolder::class.java) }

    private lateinit var binding: DialogChoiceBinding

    /**
     * Used once: the first hint/message display with this set uses base 200 and clears it.
     */
    var firstLoad = false

    /**
     * Holds the attached overlay so the next layout pass can remove it before adding another.
     */
    private var animatedView: View? = null
    private val animatorHelper: LottieOverlay by lazy {
        LottieOverlay(
            ByteStringDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 180)
        )
    }

    override fun initView() {

    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * The binding stored here is what every view access in onActivityCreated relies on.
     */
    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding {
        binding = DialogChoiceBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )

        return binding
    }

    /**
     * Screen width minus a 48dp margin, or minus 50 raw pixels when there is no context; a 1080px
     * screen at density 3 gives 1080 - 144 = 936.
     */
    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() -
                (context?.let { DisplayUtils.dp2px(it, 48) } ?: 50)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.firstButton.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(1)
        }

        binding.secondButton.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(2)
        }

        // When result is null neither branch runs, and the layout keeps its default visibility and
        // text.
        if (result != null) {
            if (hasData) {
                binding.titleText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.hintText.visibility = View.GONE
                binding.messageText.visibility = View.GONE

                val text = getString(R.string.yri, result!!.award)
                val spannable =
                    SpannableString(text).apply {
                        // Enlarges the last two characters to 40px, so the formatted string needs
                        // at least two characters for a valid span start.
                        setSpan(AbsoluteSizeSpan(40), length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                binding.subtitleText.text = spannable
                binding.firstButton.text = ByteStringDecoder.decode(byteArrayOf(), 83)
            } else {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.hintText.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE

                binding.hintText.text = getString(R.string.cei, result!!.award)

                // Shown value is the award (or 200 on first load) jittered by a random offset
                val point = if (firstLoad) {
                    firstLoad = false
                    // nextInt excludes its upper bound, so this yields 180 to 219; an offset of -5
                    // gives 195.
                    Random.nextInt(-20, 20) + 200
                } else {
                    // The award is truncated by toInt, so an award of 150 with offset 7 shows 157.
                    result!!.award.toInt() + Random.nextInt(-20, 20)
                }

                binding.messageText.text = Html.fromHtml(getString(R.string.hxt, point.toString()))
            }
        }

        // Runs once the button has a size, and the overlay is placed on the container's parent
        // with a 60dp size and zero offsets.
        binding.firstButton.doOnLayout {
            animatorHelper.removeFromParent(animatedView)
            animatedView = animatorHelper.addOverlay(
                binding.container.parent as ViewGroup,
                binding.firstButton,
                DensityUtils.dp2px(0f),
                DensityUtils.dp2px(0f),
                DensityUtils.dp2px(60f)
            )
        }
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
