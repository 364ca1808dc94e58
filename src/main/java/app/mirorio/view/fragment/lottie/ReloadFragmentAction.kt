/*
 * Plays the fragment's fly animation whenever invoked and ignores the Int it receives.
 */
package app.mirorio.view.fragment.lottie

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ReloadFragmentAction(val fragment: MirorioFragment) : Function1<Int, Unit>
{
    override fun invoke(it : Int) : Unit = with(receiver = fragment) {

        playFlyAnimation()

    }
}
