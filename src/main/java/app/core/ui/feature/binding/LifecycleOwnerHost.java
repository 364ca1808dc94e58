package app.core.ui.feature.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Base of the DP news page's binding (layout page_cell_news): its progress bar, hidden once the DP SDK is ready. */
public abstract class LifecycleOwnerHost extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    protected LifecycleOwnerHost(@Nullable Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
