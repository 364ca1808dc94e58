/*
 * Abstract base holding the views of an empty-state screen: a button, a text view, a constraint
 * Group, an image and a progress bar. EmptyStateBinding finds these views and passes them in, and
 * the constructor forwards the component, the root and the observed-field count to
 * ViewDataBinding, then stores each view in a final public field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding  extends ViewDataBinding {

    public final AppCompatButton emptyButton;

    public final AppCompatTextView emptyContentText;

    public final Group contentGroup;

    public final AppCompatImageView emptyImage;

    public final ProgressBar loadingProgress;



    public EmptyStateBaseBinding(
            Object component,
            View v,
            int i,
        AppCompatButton emptyButton,
        AppCompatTextView emptyContentText,
        Group contentGroup,
        AppCompatImageView emptyImage,
        ProgressBar loadingProgress
    ) {
        super(component, v, i );

        this.emptyButton = emptyButton;
        this.emptyContentText = emptyContentText;
        this.contentGroup = contentGroup;
        this.emptyImage = emptyImage;
        this.loadingProgress = loadingProgress;
    }




}
