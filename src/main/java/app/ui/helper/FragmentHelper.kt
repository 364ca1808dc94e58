package app.ui.helper

import androidx.fragment.app.DialogFragment

/**
 * Set-up the reward dialogs run once their view is there: they close through their own buttons
 * (or the ad they wait for), not through a touch outside them.
 */
object FragmentHelper {

    @JvmStatic
    fun setup(fragment: DialogFragment) {
        fragment.dialog?.setCanceledOnTouchOutside(false)
    }

    @JvmStatic
    fun attach(fragment: DialogFragment) = setup(fragment)

    @JvmStatic
    fun setUp(fragment: DialogFragment) = setup(fragment)
}
