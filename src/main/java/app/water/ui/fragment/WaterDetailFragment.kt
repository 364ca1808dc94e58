/*
 * Shows a dialog with two texts on a transparent window background, built on BaseDialogFragment.
 * createBinding inflates the binding, and onActivityCreated attaches the click listeners, so
 * createBinding must run first or reading the lateinit binding throws. Tapping the subtitle
 * dispatches -1 as the result, then dismisses. Tapping the title only dismisses.
 */
package app.water.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import ui.binding.DualTextBinding

class WaterDetailFragment : BaseDialogFragment(){
    private lateinit var binding: DualTextBinding
    override fun getTitleRes(): Int  = -1


    override fun getSubtitleRes(): Int = -1

    override fun getWindowBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater,container: ViewGroup?): ViewDataBinding {
        binding = DualTextBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // dismissAllowingStateLoss avoids an IllegalStateException if the tap arrives after the
        // fragment's state has been saved.
        binding.subtitleText.setOnClickListener{
            dispatchResult(-1)
            dismissAllowingStateLoss()
        }
        binding.titleText.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
    }
}
