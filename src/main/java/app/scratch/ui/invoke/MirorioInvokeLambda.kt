/*
 * Refreshes the held fragment on every call, ignoring the integer argument.
 */
package app.scratch.ui.invoke

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioInvokeLambda(val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.refresh()
    }
}
