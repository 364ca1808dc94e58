/*
 * Reacts to an integer state by starting a flying-image animation inside the fragment's root
 * layout toward the fly target view. Value 1 starts it from the fragment's current item view,
 * value 2 starts it from the binding's source view, and any other value, including null, does
 * nothing.
 */
package app.phrase.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import app.cache.expiry.FlyingImageAnimator
import app.core.module.phrase.databinding.PhraseFragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class StateObserver<T>(private val fragment: PhraseFragment) : Observer<Any?> {


    override fun onChanged(value: Any?) {
        // A value that is not an Int fails this cast, while null falls through to the empty
        // branch.
        when (value as Int?) {
            1 -> {
                val startView: View = fragment.currentItemView

                FlyingImageAnimator.startFlyAnimations(
                    (fragment.binding as PhraseFragmentBinding).rootLayout,
                    startView,
                    (fragment.binding as PhraseFragmentBinding).flyTarget.targetView,
                    5,
                    null,
                )
            }


            2 -> {
                FlyingImageAnimator.startFlyAnimations(
                    (fragment.binding as PhraseFragmentBinding).rootLayout,
                    (fragment.binding as PhraseFragmentBinding).sourceView,
                    (fragment.binding as PhraseFragmentBinding).flyTarget.targetView,
                    5,
                    null,
                )
            }

            else -> {

            }
        }



    }
}
