package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout bce (a news card row with three images, ImageCardDelegate): the title, the author and the image strip.
 */
public class ImageCardBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hn_description, 1);
        sViewsWithIds.put(R.id.hn_album, 2);
        sViewsWithIds.put(R.id.hn_tags, 3);
        sViewsWithIds.put(R.id.hn_image1, 4);
        sViewsWithIds.put(R.id.hn_image2, 5);
        sViewsWithIds.put(R.id.hn_image3, 6);
    }

    @NonNull
    public final TextView description;
    @NonNull
    public final TextView album;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;

    private long dirtyFlags = -1L;

    public ImageCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ImageCardBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.description = (TextView) bindings[1];
        this.album = (TextView) bindings[2];
        this.tagsLayout = (LinearLayout) bindings[3];
        this.image1 = (ImageView) bindings[4];
        this.image2 = (ImageView) bindings[5];
        this.image3 = (ImageView) bindings[6];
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
