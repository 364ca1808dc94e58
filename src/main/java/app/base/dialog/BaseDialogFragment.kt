package app.base.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog whose view is a data binding ([createBinding]); its window takes the size, gravity and
 * background the subclass gives. Shown with [showForResult], it hands the code set with [setResult]
 * to the caller when it closes.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The code the dialog ends with (set before it is dismissed). */
    var resultCode: Int = Activity.RESULT_CANCELED
        private set

    private var resultSubject: PublishSubject<Int>? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open val width: Int
        get() = getDialogWidth()

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowGravity(): Int = Gravity.CENTER

    open fun createBackground(): Drawable? = null

    /** Runs once the view is made. */
    open fun initData() {}

    /** Called once the view is created, before the dialog shows. */
    open fun onPrepare() {}

    /** Runs when the dialog has closed, before the result goes out. */
    open fun onDismissed() {}

    fun setResult(code: Int) {
        resultCode = code
    }

    fun dismissWithResult(code: Int) {
        setResult(code)
        dismissAllowingStateLoss()
    }

    /** Shows the dialog; the result code comes when it closes. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        resultSubject = subject
        show(manager, tag)
        return subject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
        val subject = resultSubject ?: return
        resultSubject = null
        subject.onNext(resultCode)
        subject.onComplete()
    }
}
