package app.base.core

import android.view.ViewGroup

/**
 * The size of the reward dialogs (app/ad/dialog2's BaseBindingDialogFragment): they cover the screen,
 * over a transparent background dimmed by the window.
 */
object DialogSize {
    fun width(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
