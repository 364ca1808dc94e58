/*
 * Abstract data-binding base for a header layout; of the six views it receives, it keeps only the
 * header container.
 */
package app.ui.run.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout headerContainer;

    /**
     * The animation view and the four text views are discarded, so only headerContainer is
     * reachable through this binding.
     */
    public LottieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView headerActionButton, AppCompatTextView headerAction, AppCompatTextView headerTitle
        , ConstraintLayout headerContainer, AppCompatTextView background, AppCompatTextView action
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;

    }
}
