/*
 * Holds the five views of a sign-in dialog layout, gathered in one mapBindings pass over a
 * six-slot array whose slot 0 is the root. The private constructor casts slots 1 to 5 into fields,
 * clears the root's tag, tags the root with this binding and calls invalidateAll, which flags the
 * binding dirty and schedules a rebind. With no variables or observed fields, executeBindings only
 * clears that flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout multi_sign (the 7-day sign-in dialog, app.ui.dialog.MultiSignFragment): the
 * grid of days, the close button, the "double it by video" button, the plain take button and the
 * ad container.
 */
public class OnboardingFragment extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot indexes 1 to 5 must match the casts in the private constructor; adding a view needs
        // a new slot here, a cast there and a larger count in mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.multiSignDays, 1);
        viewsWithIds.put(R.id.multiSignClose, 2);
        viewsWithIds.put(R.id.multiSignShow, 3);
        viewsWithIds.put(R.id.multiSignDismiss, 4);
        viewsWithIds.put(R.id.multiSignAd, 5);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView showButton;

    @NonNull
    public final TextView dismissButton;

    @NonNull
    public final FrameLayout adContainer;

    private long dirtyFlags = -1L;

    public OnboardingFragment(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private OnboardingFragment(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // Cast only to View, so the close button can be any view class in the layout.
        this.closeButton = (View) bindings[2];
        this.showButton = (TextView) bindings[3];
        this.dismissButton = (TextView) bindings[4];
        this.adContainer = (FrameLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static OnboardingFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false keeps the inflater from adding the view, which is added below only
        // when a parent exists; this class offers inflate but no static bind.
        View view = inflater.inflate(R.layout.multi_sign, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new OnboardingFragment(null, view);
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
