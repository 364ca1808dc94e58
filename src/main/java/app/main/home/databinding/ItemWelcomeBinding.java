/*
 * Binds one welcome entry, whose three views are typed fields found at construction. setItem
 * stores an AdKey and requests a rebind, after which executeBindings copies the item's icon,
 * headline and subtitle into those views.
 */
package app.main.home.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ad.model2.AdKey;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout item_welcome (one entry of the welcome dialog): the item's icon, headline and subtitle. */
public class ItemWelcomeBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // hence four slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivIcon, 1);
        viewsWithIds.put(R.id.tvHeadline, 2);
        viewsWithIds.put(R.id.tvSubtitle, 3);
    }

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvHeadline;

    @NonNull
    public final TextView tvSubtitle;

    @Nullable
    private AdKey item;

    /**
     * Bit 1 marks the item as changed, and any nonzero value means a rebind is pending. The
     * constructor's invalidateAll makes the first frame bind.
     */
    private long dirtyFlags = -1L;

    public ItemWelcomeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ItemWelcomeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (ImageView) bindings[1];
        this.tvHeadline = (TextView) bindings[2];
        this.tvSubtitle = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and added by hand, so the binding's root is the item
        // view itself.
        View view = inflater.inflate(R.layout.item_welcome, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemWelcomeBinding(null, view);
    }

    public void setItem(@Nullable AdKey item) {
        this.item = item;
        synchronized (this) {
            // The flag is set under the lock because executeBindings clears the flags under the
            // same lock.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public AdKey getItem() {
        return item;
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
        // The item is read once into a local, so a setItem during binding does not switch items
        // halfway.
        AdKey value = item;
        // A null item leaves the views as they were, so an earlier item's text stays shown.
        if (value != null) {
            // An adKind of 0 sets no icon, and the view keeps whatever image it already has.
            if (value.adKind != 0) {
                ivIcon.setImageResource(value.adKind);
            }
            tvHeadline.setText(value.headline);
            tvSubtitle.setText(value.subtitle);
        }
    }
}
