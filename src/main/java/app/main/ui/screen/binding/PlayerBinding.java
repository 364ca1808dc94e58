package app.main.ui.screen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout activity_web_page (the news web page, app.webpage.WebPageActivity, and its observers and
 * listeners in app.ui.reader.binding): the title bar (close, back, the page's address and title), the load
 * progress, the web view with its error and state layers, and the banner ad container.
 */
public class PlayerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webPageClose, 1);
        viewsWithIds.put(R.id.webPageBack, 2);
        viewsWithIds.put(R.id.webPageAddress, 3);
        viewsWithIds.put(R.id.webPageTitle, 4);
        viewsWithIds.put(R.id.webPageProgress, 5);
        viewsWithIds.put(R.id.webPageView, 6);
        viewsWithIds.put(R.id.webPageReload, 7);
        viewsWithIds.put(R.id.webPageState, 8);
        viewsWithIds.put(R.id.webPageAd, 9);
    }

    /** The included error layout: its reload button. */
    public static final class ErrorLayout {
        @NonNull
        public final View reloadButton;

        ErrorLayout(View reloadButton) {
            this.reloadButton = reloadButton;
        }
    }

    /** The included state layout: the view shown while the page has failed. */
    public static final class StateLayout {
        @NonNull
        public final View stateView;

        StateLayout(View stateView) {
            this.stateView = stateView;
        }
    }

    @NonNull
    public final View closeButton;

    @NonNull
    public final View retryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ErrorLayout errorLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final ViewGroup adContainer;

    private long dirtyFlags = -1L;

    public PlayerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private PlayerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (View) bindings[1];
        this.retryButton = (View) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.webView = (WebView) bindings[6];
        this.errorLayout = new ErrorLayout((View) bindings[7]);
        this.stateLayout = new StateLayout((View) bindings[8]);
        this.adContainer = (ViewGroup) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
