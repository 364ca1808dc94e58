/*
 * Programmatically clicks the fragment's action button only when checked is true; the Int argument
 * is not used.
 */
package app.mirorio.view.fragment.lottie

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class RetryClickAction(val fragment: MirorioFragment) : Function1<Int, Unit>
{
    override fun invoke(isEnabled : Int) : Unit = with(receiver = fragment) {

        if (checked) {
        requireBinding.detailBinding.actionButton.performClick()
        }

    }
}
