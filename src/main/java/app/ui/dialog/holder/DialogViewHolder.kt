/*
 * Builds the dialog's view and exposes its parts. createView inflates the layout into a
 * DialogBinding, sets the title's text color and returns the root view. The icon, title, container
 * and image getters all read the binding. createView must therefore run before any getter, or the
 * uninitialized lateinit property throws.
 */
package app.ui.dialog.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.list.DialogBinding
import app.base.ui.dialog.core.holder.BaseDialogViewHolder
import app.base.ui.dialog.core.params.DialogParams
import com.xandroidmw.zxctsoptic.R
import common.util.view.ext.Coroutines
import androidx.databinding.DataBindingUtil as BindingDefaults

class DialogViewHolder : BaseDialogViewHolder() {

    lateinit var binding: DialogBinding


    override fun getIcon() = binding.icon

    override fun getTitle() = binding.title

    override fun getContainer() = binding.container

    override fun getImage() = binding.image


    override fun createView(context: Context, parent: ViewGroup, dialogParams: DialogParams): View {

        val layoutInflater = LayoutInflater.from(context)
        // Static reads done ahead of the inflate call
        val initFlag = DialogBinding.initFlag
        val component = BindingDefaults.defaultComponent
        // attachToRoot is false, so the parent only supplies layout parameters, and the caller
        // attaches the returned root itself.
        this.binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.ook, parent, false, null) as DialogBinding

        Coroutines.setTextColorRes(binding.title, R.color.v2e)

        return binding.root

    }


}
