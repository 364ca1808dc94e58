/*
 * Shows a full-screen dialog with a transparent background and a panel of buttons. The base dialog
 * class calls the overridden hooks for background, size and binding. createBinding inflates the
 * layout and keeps the binding so onActivityCreated can attach click listeners. Only the secondary
 * button sets a result, -1, before closing. The primary button and the icon only close the dialog.
 */
package app.dialog.option

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.ui.binding.walk.ButtonPanelBinding
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class OptionDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in createBinding, so it must run before onActivityCreated reads it, or this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonPanelBinding

    override fun createBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate<ButtonPanelBinding>(
            inflater,
            R.layout.p0z, container, false
        )
        return binding
    }

    override fun initData() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.secondaryButton.setOnClickListener {
            setResult(-1)
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.primaryButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.iconView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Result intentionally unused.
            StringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
