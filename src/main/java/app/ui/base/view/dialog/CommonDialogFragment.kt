package app.ui.base.view.dialog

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
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable

/**
 * The base of the app's dialogs: a DialogFragment whose view is a data binding, sized and dressed
 * by the subclass, with a result ([setResult]) that the caller gets from [showForResult] once the
 * dialog is gone, or from each [setResult] through the observer that [showWithScope] returns.
 *
 * The dialogs name their hooks in several ways (one class in several versions); each way is an open
 * member here, and the first one a subclass overrides is used.
 */
abstract class CommonDialogFragment<T : Any> : DialogFragment() {

    val resultListener: ReactiveFragmentResultObserver<T> by lazy {
        createObserver() ?: createResultObserver() ?: bindingBtnInterface() ?: defaultObserver()
    }

    // ---- the view ----

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    protected open fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null
    open fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    // ---- the result ----

    open fun createObserver(): ReactiveFragmentResultObserver<T>? = null
    open fun createResultObserver(): ReactiveFragmentResultObserver<T>? = null
    open fun bindingBtnInterface(): ReactiveFragmentResultObserver<T>? = null

    /** The observer of a dialog that names none. */
    protected open fun defaultObserver(): ReactiveFragmentResultObserver<T> = NoResultObserver()

    // ---- size and look ----

    open fun dialogWidth(): Int = getDialogWidth()
    open fun getDialogWidth(): Int = getLayoutWidth()
    open fun getLayoutWidth(): Int = width
    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = getDialogHeight()
    open fun getDialogHeight(): Int = getLayoutHeight()
    open fun getLayoutHeight(): Int = height
    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowGravity(): Int = Gravity.CENTER

    /** The dialog's theme and window animation (a style resource; 0 or -1: none). */
    open fun getThemeResId(): Int = 0
    open fun getAnimationResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getThemeResId().takeIf { it > 0 }?.let { setStyle(STYLE_NORMAL, it) }
    }

    open fun backgroundDrawable(): Drawable? = createBackground()
    open fun createBackground(): Drawable? = getBackgroundDrawable()
    open fun getBackgroundDrawable(): Drawable? = getDialogBackground()
    open fun getDialogBackground(): Drawable? = getBackground()
    open fun getBackground(): Drawable? = createBackgroundDrawable()
    open fun createBackgroundDrawable(): Drawable? = getWindowBackground()
    open fun getWindowBackground(): Drawable? = null

    // ---- moments ----

    /** The view is there. */
    open fun onPopShown() {}
    open fun onViewReady() {}
    open fun onSetupComplete() {}
    open fun setupViews() {}
    open fun initData() {}
    open fun initView() {}
    open fun onDialogShown() {}
    open fun onPrepare() {}

    /** The dialog is gone. */
    open fun onDismissed() {}
    open fun onViewDismissed() {}
    open fun onCancelled() {}
    open fun onFinish() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateBinding first: a base that overrides it wraps its subclass's inflateBinding (BaseBindingDialogFragment)
        val binding = onCreateBinding(inflater, container)
            ?: inflateBinding(inflater, container)
            ?: createBinding(inflater, container)
            ?: createBindingView(inflater, container)
            ?: createDataBinding(inflater, container)
            ?: inflateView(inflater, container)
            ?: onCreateDataBinding(inflater, container)
            ?: getViewDataBinding(inflater, container)
            ?: return super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPopShown()
        onViewReady()
        onSetupComplete()
        setupViews()
        initData()
        initView()
        onDialogShown()
        onPrepare()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(dialogWidth(), dialogHeight())
        window.setGravity(getWindowGravity())
        getAnimationResId().takeIf { it > 0 }?.let { window.setWindowAnimations(it) }
        backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
    }

    /** Sets the dialog's result; the caller gets it once the dialog is gone. */
    open fun setResult(result: T) {
        resultListener.setResult(result)
    }

    fun updateCount(result: T) = setResult(result)

    /** Shows the dialog; the observable emits its result once it is gone. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<T> {
        show(manager, tag)
        return resultListener.observable()
    }

    fun showDialog(manager: FragmentManager, tag: String?): Observable<T> = showForResult(manager, tag)

    /** Shows the dialog; the blocks given to the returned observer's launch get each result it sets. */
    fun showWithScope(manager: FragmentManager, tag: String?): ReactiveFragmentResultObserver<T> {
        show(manager, tag)
        return resultListener
    }

    fun showLoading(manager: FragmentManager, tag: String?): ReactiveFragmentResultObserver<T> = showWithScope(manager, tag)

    fun display(manager: FragmentManager, tag: String?): ReactiveFragmentResultObserver<T> = showWithScope(manager, tag)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
        onViewDismissed()
        onFinish()
        resultListener.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultListener.finish()
    }

    private class NoResultObserver<T : Any> : ReactiveFragmentResultObserver<T>() {
        @Suppress("UNCHECKED_CAST")
        override fun defaultResult(): T = null as T
    }
}
