/*
 * Typed view-binding holder for a loading layout. The constructor passes the root view and its int
 * argument to ViewDataBinding and keeps the progress bar and constraint layout as public final
 * fields.
 */
package app.binding.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBarBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    public LoadingBarBinding(Object obj, View view, int i, FrameLayout frameLayout, ProgressBar progressBar, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.rootLayout = constraintLayout;
    }
}
