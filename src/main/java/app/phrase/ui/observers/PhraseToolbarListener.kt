/*
 * Handles toolbar clicks for the phrase fragment: back finishes the hosting activity, and the
 * wallet button calls AppLauncher.launch with the fragment's context.
 */
package app.phrase.ui.observers

import app.launch.AppLauncher
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.mc.cpyr.running.common.widgets.CommonToolbar

class PhraseToolbarListener(private val fragment: PhraseFragment) : CommonToolbar.ToolbarListener {

    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onWalletClick() {
        fragment.apply {
            AppLauncher.launch(requireContext())
        }
    }
}
