package app.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is a data binding ([createBinding]); its window takes the size, gravity
 * and background the subclass gives. [setResult] keeps the code the dialog ends with.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The code the dialog ends with (set before it is dismissed). */
    var resultCode: Int = 0
        private set

    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowGravity(): Int = Gravity.CENTER

    open fun createBackground(): Drawable? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Called once the view is created, before the dialog shows. */
    open fun onPrepare() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(width, height)
            window.setGravity(getWindowGravity())
            createBackground()?.let { window.setBackgroundDrawable(it) }
        }
    }

    fun setResult(code: Int) {
        resultCode = code
    }

    fun dismissWithResult(code: Int) {
        setResult(code)
        dismissAllowingStateLoss()
    }
}
