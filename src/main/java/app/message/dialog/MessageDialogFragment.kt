/*
 * A dialog with a transparent background that shows a message layout through data binding. Tapping
 * either the image or the button closes it. Each time its view is torn down, it reports a result
 * of -1.
 */
package app.message.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.ui.binding.SimpleLayoutBinding
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class MessageDialogFragment : BaseDialogFragment() {
    /**
     * Returning -1 here and in the next method means this dialog picks no animation or theme
     * resource of its own.
     */
    override fun getAnimationResId(): Int = -1
    override fun getThemeResId(): Int = -1
    lateinit var binding: SimpleLayoutBinding

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * This assignment must happen before onActivityCreated runs, because that method reads the
     * lateinit binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            ViewDataBinding.inflateInternal<SimpleLayoutBinding>(inflater, R.layout.xgj, container, false, null)
        return binding
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        binding.image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    fun onResumeHook() {

    }

    override fun onDestroyView() {
        // This runs before super, so a result of -1 is reported however the dialog was closed.
        setResult(-1)
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 229)
        }
    }
}
