package app.data;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout fx0 (a news card row with one cover image, CardAdapterDelegate): the title, the author and the cover.
 */
public class AdBannerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hn_description, 1);
        sViewsWithIds.put(R.id.hn_album, 2);
        sViewsWithIds.put(R.id.hn_cover, 3);
    }

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView albumView;
    @NonNull
    public final ImageView coverView;

    private long dirtyFlags = -1L;

    public AdBannerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdBannerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descriptionView = (TextView) bindings[1];
        this.albumView = (TextView) bindings[2];
        this.coverView = (ImageView) bindings[3];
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
