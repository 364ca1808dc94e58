/*
 * Keeps references to the button and root constraint layout of an inflated layout, and inflates
 * that layout into the concrete binding class. Inflation never attaches directly; the view is
 * added to the parent afterwards only when requested and a parent exists.
 */
package app.ui.run.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xandroidmw.zxctsoptic.R;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton actionButton;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The animation view and both text views are accepted but not kept as fields.
     */
    public ActionButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton, ConstraintLayout rootLayout, LottieAnimationView _unused1
        , AppCompatTextView _unused2, AppCompatTextView _unused3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;

    }

    /** Inflates layout red_five_qualified (the red-packet qualified dialog, RedFiveQualifiedDialog) into its binding. */
    public static ActionButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root view rather than the parent.
        View view = inflater.inflate(R.layout.red_five_qualified, root, false);
        // With a null root, the view stays detached even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ActionButtonBindingImpl(view);
    }
}
