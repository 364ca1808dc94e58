/*
 * Callback pair invoked when a popup is shown and when it is dismissed.
 */
package popup.listener

interface PopupCallback {
	fun onShow()

	fun onDismiss()
}
