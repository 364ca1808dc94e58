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
    override val animationStyle: Int
        get() = -1
    override val themeResId: Int
        get() = -1
    lateinit var binding: SimpleLayoutBinding

    override fun createBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            ViewDataBinding.inflateInternal<SimpleLayoutBinding>(inflater, R.layout.xgj, container, false, null)
        return binding
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding.confirmView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onResumeHook() {

    }

    override fun onDestroyView() {
        setViewState(-1)
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 229)
        }
    }
}
