/*
 * Abstract data-binding base that holds one button and two text views for a layout. Concrete
 * subclasses such as GradientButtonBinding find these views and pass them to the constructor,
 * which forwards the component, the root view and the observed-field count to ViewDataBinding
 * before storing each view in a final field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBaseBinding  extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final static int emptyFlags;

    static {
        emptyFlags = 0;

    }

    public ButtonTextBaseBinding(
            Object component,
            View v,
            int i,
        AppCompatButton actionButton,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText
    ) {
        super(component, v, i );

        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates the layout of this binding (R.layout.sb3) and returns its binding. */
    public static ButtonTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes the app-wide default binding component, so a caller of this overload cannot
        // supply its own.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.sb3, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
