/*
 * Holds the views of the welcome layout and copies two texts from an AgreementViewModel into them.
 * The constructor maps the tagged views into a six-slot array, keeps slots 1 to 5 as fields and
 * marks everything dirty. setViewModel and invalidateAll set a dirty bit and ask for a rebind.
 * executeBindings then clears the bits and writes the model's values into tvTitle and tvContent.
 * Only those two calls lead to a rebind, since onFieldChange reports no change.
 */
package app.main.home.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.model2.AgreementViewModel;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout welcome (the welcome dialog): its title and text come from the AgreementViewModel. */
public class WelcomeBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so five ids need six slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.rvItems, 2);
        viewsWithIds.put(R.id.tvContent, 3);
        viewsWithIds.put(R.id.btnAgree, 4);
        viewsWithIds.put(R.id.btnDisagree, 5);
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final TextView btnDisagree;

    @Nullable
    private AgreementViewModel viewModel;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings. It
     * is only read and written under the binding's lock.
     */
    private long dirtyFlags = -1L;

    public WelcomeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private WelcomeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.rvItems = (RecyclerView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.btnAgree = (Button) bindings[4];
        this.btnDisagree = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.welcome, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WelcomeBinding(null, view);
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps bits already set; the rebind itself happens later, when requestRebind
            // schedules it.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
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
        AgreementViewModel model = viewModel;
        // With no model set, the two texts keep whatever they showed before. Each value is read
        // once per rebind and no observer is registered on it, so a later change shows only after
        // another setViewModel or invalidateAll.
        if (model != null) {
            tvTitle.setText(model.getUserAgreementLink().getValue());
            tvContent.setText(model.getPrivacyPolicyLink().getValue());
        }
    }
}
