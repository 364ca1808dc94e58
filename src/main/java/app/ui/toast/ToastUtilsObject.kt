package app.ui.toast

/** The toast of ToastUtils.kt under the object name its callers use. */
object ToastUtils {
    fun showToast(message: String?) = app.ui.toast.showToast(message)
}
