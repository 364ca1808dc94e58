/*
 * Adds nothing, giving a concrete CoroutineViewModel with its launch helper.
 */
package ui.base

class DefaultViewModel : CoroutineViewModel() {
}
