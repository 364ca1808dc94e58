/*
 * Binds a one-image layout: mapBindings fills a two-slot array, with slot 0 for the root, whose
 * tag is then cleared, and slot 1 for the view with id m8n, which is cast into toggleImageView.
 * inflate and bind both build through the public constructor, which ends in invalidateAll. The
 * rebind it schedules has no variables to apply and only resets the dirty flag to 0.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout nsi (a video of the withdraw panel (app.wallet.ui.withdraw.WalletListAdapter): its toggle).
 */
public class PageViewHolder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m8n, 1);
    }

    @NonNull
    public final ImageView toggleImageView;

    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public PageViewHolder(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private PageViewHolder(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toggleImageView = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PageViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only for layout params and attaching is left to the addView below,
        // so a null root with attachToRoot true returns a detached view.
        View view = inflater.inflate(R.layout.nsi, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new PageViewHolder(null, view);
    }

    @NonNull
    public static PageViewHolder bind(@NonNull View view) {
        return new PageViewHolder(null, view);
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
